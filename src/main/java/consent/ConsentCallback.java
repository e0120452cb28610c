package consent;

/**
 * Receives the user's consent decision, or notice that the dialog closed.
 */
public interface ConsentCallback {
    void onConsent(ConsentStatus status);
    void onDismiss();
}
