// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load answers with a blank ad, show only calls the callbacks.
package j2;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public a2.j_2 a;
    public boolean shown;

    /** Loads an interstitial; here it fetches nothing and answers with a blank ad. */
    public static void a(Context context, String adUnitId, a2.e_2 request, b_2 loadCallback) {
        // The failure callback is never called here, though SDK loads can fail.
        loadCallback.b(new a_2());
    }

    public final void b(a2.j_2 callback) {
        a = callback;
    }

    /** Shows nothing of its own: the ad counts as shown, then dismissed. */
    public final void d(Activity activity) {
        a2.j_2 callback = a;
        shown = true;
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
