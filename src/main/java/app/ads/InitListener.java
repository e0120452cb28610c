/*
 * Singleton initialization listener that only writes a debug log line when it receives an
 * initialization status.
 */
package app.ads;

import android.util.Log;

public final class InitListener implements f2.c_2 {
    public static final InitListener instance = new InitListener();

    @Override
    public final void a(f2.b_2 initStatus) {
        Log.d("AdHelper", "Ads initialized");
    }
}
