// Stand-in for the Google Mobile Ads SDK's ad loader builder (AdLoader.Builder's remote side).
package e3;

import android.os.RemoteException;

public class kl {
    public iy a;
    public cq c;

    public final void l2(iy listener) throws RemoteException {
        a = listener;
    }

    public final void y3(cq options) throws RemoteException {
        c = options;
    }

    public final jn b() throws RemoteException {
        return new jn(this);
    }
}
