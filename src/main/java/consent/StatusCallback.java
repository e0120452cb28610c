/*
 * Receives the consent status after a response has been applied, or the error that stopped it.
 */
package consent;

public interface StatusCallback {
    void onSuccess(ConsentStatus status);
    void onError(Throwable th);
}
