// Stand-in for the Google Mobile Ads SDK's app-open ad manager: a load answers with a blank ad.
package e3;

import android.os.RemoteException;

public final class ol {
    public jk a;
    public kf b;

    public final void p1(jk orientation) throws RemoteException {
        a = orientation;
    }

    public final void j4(kf listener) throws RemoteException {
        b = listener;
    }

    /** Loads an ad; here it fetches nothing and hands a blank ad to the listener. */
    public final void K4(cn request) throws RemoteException {
        if (b != null) {
            b.a(new c2.a_2());
        }
    }
}
