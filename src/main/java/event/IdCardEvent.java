/*
 * A mutable holder for the name and number, filled through the setters before it is posted. Each
 * getter returns what was set, or null.
 */
package event;

/** Posted by IdCardDialog with the confirmed ID card name and number (account deletion). */
public class IdCardEvent {

    private String idCardName;
    private String idCardNo;

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
