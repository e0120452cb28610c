/*
 * Receives the raw response text and applies it through ConsentManager. It posts the outcome to
 * the given Handler, so StatusCallback runs on that Handler's thread and not on the calling
 * thread.
 */
package consent;

import android.os.Handler;

public final class ConsentResponseHandler implements ResponseCallback {

    public final ConsentManager manager;
    public final Handler handler;
    public final StatusCallback callback;

    public ConsentResponseHandler(ConsentManager consentManager, Handler handler, StatusCallback statusCallback) {
        this.manager = consentManager;
        this.handler = handler;
        this.callback = statusCallback;
    }

    @Override
    public final void onSuccess(final String str) {
        final Throwable th;
        try {
            ConsentManager.applyResponse(this.manager, str);
        } catch (Throwable th2) {
            th = th2;
            handler.post(new Runnable() {

                @Override
                public final void run() {
                    callback.onError(th);
                }
            });
            return;
        }
        handler.post(new Runnable() {

            @Override
            public final void run() {
                // The status is read from the store when the posted task runs, not when the task
                // is posted.
                callback.onSuccess(
                        manager.store.getStatus().consentStatus);
            }
        });
    }

    @Override
    public final void onError(final Throwable th) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                callback.onError(th);
            }
        });
    }
}
