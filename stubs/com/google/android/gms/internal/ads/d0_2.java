// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager (what MobileAds.initialize runs on).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import e3.aw;
import e3.en;
import e3.yu0;

import java.util.ArrayList;

public final class d0_2 {
    public static d0_2 h;

    /** Listeners waiting for initialization to finish. */
    public final ArrayList<f2.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public RemoteSettings c;
    /** Initialization is running. */
    public boolean d;
    /** Initialization is done. */
    public boolean e;
    /** The request configuration. */
    public final Object f = new Object();
    public yu0 g;

    public static d0_2 a() {
        synchronized (d0_2.class) {
            if (h == null) {
                h = new d0_2();
            }
            return h;
        }
    }

    /** The SDK version. */
    public final String b() {
        // The version is fixed in this stub; the SDK reports its own.
        return "0.0.0";
    }

    public final f2.b_2 c() {
        return new f2.b_2();
    }

    public final void d(Context context) {
        if (c == null) {
            c = new RemoteSettings();
        }
    }

    /** The settings manager's service side; it fetches nothing, so initializing finishes at once. */
    public static final class RemoteSettings {
        public en a;

        public final void w0(en listener) throws RemoteException {
            a = listener;
        }

        public final void u0(aw adapterCreator) throws RemoteException {
        }

        public final void b() throws RemoteException {
            if (a != null) {
                a.a();
            }
        }

        public final void I0(String adUnitId, c3.b_2<?> context) throws RemoteException {
        }
    }
}
