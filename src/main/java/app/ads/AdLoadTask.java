/*
 * Wraps an interstitial manager's load call as a Runnable for handler posting, logging any thrown
 * failure instead of letting it escape.
 */
package app.ads;

import android.util.Log;

public final class AdLoadTask implements Runnable {
    public final InterstitialManager manager;

    @Override
    public final void run() {
        try {
            manager.load();
        } catch (Throwable throwable) {
            Log.w("AdHelper", throwable);
        }
    }

    public AdLoadTask(InterstitialManager manager) {
        this.manager = manager;
    }
}
