// Stand-in for the Google Mobile Ads SDK's per-process ad setup.
package e3;

import android.content.Context;

public final class dc0 {
    public static dc0 g;
    public final int a;
    public Context b;

    public dc0(int version) {
        a = version;
    }

    public final void d(Context context, String adUnitId) {
        b = context.getApplicationContext();
    }
}
