// Stand-in for the Google Mobile Ads SDK's ad loader: a load answers with a blank native ad.
package e3;

import android.os.RemoteException;

public final class jn {
    public final kl a;

    public jn(kl builder) {
        a = builder;
    }

    /** Loads an ad; here it fetches nothing and hands a blank native ad to the builder's listener. */
    public final void a(cn request) throws RemoteException {
        if (a.a != null) {
            a.a.a.a(new n2.b_2());
        }
    }
}
