// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load answers with a blank ad, show only calls the callbacks.
package j2;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public a2.j_2 a;
    public boolean shown;

    /** Loads an interstitial; here it fetches nothing and answers with a blank ad. */
    public static void a(Context context, String adUnitId, a2.e_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public final void b(a2.j_2 callback) {
        a = callback;
    }

    /** Shows nothing of its own: an ad is shown once (then dismissed), a second show fails. */
    public final void d(Activity activity) {
        a2.j_2 callback = a;
        if (shown) {
            if (callback != null) {
                callback.b(new a2.a_2(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
