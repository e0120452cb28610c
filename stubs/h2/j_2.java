// Stand-in for the Google Mobile Ads SDK's task telling a listener that initialization is done.
package h2;

import com.google.android.gms.internal.ads.d0_2;

public final class j_2 implements Runnable {
    public final d0_2 a;
    public final f2.c_2 b;

    public j_2(d0_2 manager, f2.c_2 listener) {
        a = manager;
        b = listener;
    }

    @Override
    public final void run() {
        b.a(a.c());
    }
}
