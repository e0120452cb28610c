// Stand-in for an obfuscated Google Mobile Ads SDK internal: a web view event listener.
package e3;

import com.google.android.gms.internal.ads.a2_2;

public class vs0 {

    public vs0(a2_2 webView) {
    }
}
