// Stand-in for an obfuscated Google Mobile Ads SDK internal: a task run when an interstitial web view finishes loading.
package e3;

import com.google.android.gms.internal.ads.a2_2;

public class y8 implements Runnable {

    public y8(ys0 renderer, a2_2 webView) {
    }

    @Override
    public void run() {
    }
}
