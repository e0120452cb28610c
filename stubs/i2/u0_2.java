// Stand-in for the Google Mobile Ads SDK's logger.
package i2;

import android.util.Log;

public final class u0_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void j(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void l(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
