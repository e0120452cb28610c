// Stand-in for the Google Mobile Ads SDK's initialization-complete listener of the settings manager.
package e3;

import com.google.android.gms.internal.ads.d0_2;

import java.util.ArrayList;

public final class en {
    public final d0_2 a;

    public en(d0_2 manager) {
        a = manager;
    }

    /** Marks the SDK initialised and tells each waiting listener once. */
    public final void a() {
        ArrayList<f2.c_2> listeners;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            listeners = new ArrayList<>(a.a);
            a.a.clear();
        }
        for (f2.c_2 listener : listeners) {
            listener.a(a.c());
        }
    }
}
