/*
 * setCode and setStatus write the same field, and the last call wins. If neither is called, the
 * result stays 0, the same value as a refused login.
 */
package event;

/**
 * Result of a login: 1 = logged in, 0 = refused by the age check. One value behind the three
 * spellings its users have: setCode (WXEntryActivity), setStatus (LoginDialog), getResult
 * (LoginActivity).
 */
public class LoginEvent {

    private int result;

    public int getResult() {
        return result;
    }

    public void setCode(int code) {
        this.result = code;
    }

    public void setStatus(int status) {
        this.result = status;
    }
}
