package consent;

/**
 * Receives the user's consent decision, or notice that the dialog opened.
 */
public interface ConsentCallback {
    void onConsent(ConsentStatus status);
    void onShown();
}
