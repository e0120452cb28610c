// Stand-in for the Google Mobile Ads SDK's flag list.
package e3;

import android.content.Context;

public final class io {
    /** Whether initialization is reported by the SDK itself. */
    public static final eo<Boolean> i3 = new eo<>(Boolean.TRUE);
    /** Whether an interstitial web view gets the flagged wrapper. */
    public static final eo<Boolean> X4 = new eo<>(Boolean.FALSE);

    public static void a(Context context) {
    }
}
