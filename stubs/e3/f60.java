// Stand-in for an obfuscated Google Mobile Ads SDK internal: a task on the web view run when its load finishes.
package e3;

import com.google.android.gms.internal.ads.a2_2;

public class f60 implements Runnable {
    public final int kind;

    public f60(a2_2 webView, int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
