// Stand-in for an obfuscated Google Mobile Ads SDK internal: the JS response listener completing a future.
package e3;

import com.google.android.gms.internal.ads.s1_2;

public class qt {

    public qt(s1_2 response) {
    }
}
