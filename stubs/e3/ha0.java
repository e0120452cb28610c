// Stand-in for an obfuscated Google Mobile Ads SDK internal: a banner ad view and its settings.
package e3;

import android.view.View;

import com.google.android.gms.internal.ads.a2_2;

public class ha0 {
    public final View view;

    public ha0(View view, a2_2 webView, boolean fluid, Object w, Object a0, Object k) {
        this.view = view;
    }
}
