// Stand-in for the Google Mobile Ads SDK's main-thread handler.
package e3;

import android.os.Handler;
import android.os.Looper;

public final class s20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
