// Stand-in for an obfuscated Google Mobile Ads SDK internal: the interstitial renderer.
package e3;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.gms.internal.ads.q3_2;

public class ys0 {
    public Components a;
    public Context b;
    public gn0 c;
    public Executor e;
    public Listeners f;

    public interface Components {
        db0 c(d70 request, q3_2 view);
    }

    public interface Listeners {
        Object a(u11 response);
    }
}
