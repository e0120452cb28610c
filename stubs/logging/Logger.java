// Stand-in for the Google Mobile Ads SDK's logger as the offline-signal code calls it.
package logging;

import android.util.Log;

public final class Logger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
