// Stand-in for an obfuscated Google Mobile Ads SDK internal: a web view event listener.
package e3;

import com.google.android.gms.internal.ads.a2_2;

public class rs0 {
    public final int kind;

    public rs0(a2_2 webView, int kind) {
        this.kind = kind;
    }
}
