/*
 * Receives the raw response text on success, or the failure that stopped the request.
 */
package consent;

public interface ResponseCallback {
    void onSuccess(String str);
    void onError(Throwable th);
}
