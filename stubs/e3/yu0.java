// Stand-in for the Google Mobile Ads SDK's initialization status when initialization is unavailable.
package e3;

import com.google.android.gms.internal.ads.d0_2;

public final class yu0 {
    public final d0_2 a;

    public yu0(d0_2 manager) {
        a = manager;
    }
}
