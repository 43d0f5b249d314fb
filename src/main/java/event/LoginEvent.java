package event;

/**
 * Result of a login: 1 = logged in, 0 = refused by the age check. One value behind the three
 * spellings its users have: setCode (WXEntryActivity), setStatus (LoginDialog), getResult
 * (LoginActivity).
 */
public class LoginEvent {

    public static final int RESULT_OK = 1;
    public static final int RESULT_UNDERAGE = 0;

    private int result;

    public LoginEvent() {
    }

    public LoginEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.result = code;
    }

    public int getCode() {
        return result;
    }

    public void setStatus(int status) {
        this.result = status;
    }

    public int getStatus() {
        return result;
    }
}
