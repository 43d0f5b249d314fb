package callback;

/** Answer of the privacy dialog. */
public interface PrivacyCallback {
    /** The user accepted the agreement and privacy policy. */
    void onAgree();

    /** The user declined. */
    void onDisagree();
}
