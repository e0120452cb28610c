// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad web view factory.
package e3;

import com.google.android.gms.internal.ads.a2_2;

public interface gn0 {
    a2_2 a(ek size, u11 response, x11 extras);
}
