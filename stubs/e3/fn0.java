// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad web view loader.
package e3;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.s1_2;

public class fn0 {
    /** Hooks the loader to the web view. */
    public void a(a2_2 webView, boolean flag, Object listener) {
    }

    /** Loads the response into the web view; no ads SDK here to load it, so the future stays pending. */
    public static db1 b(a2_2 webView, String baseUrl, String html) {
        return new s1_2<>();
    }

    public interface Source {
        fn0 a();
    }
}
