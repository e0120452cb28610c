// Stand-in for the Google Mobile Ads SDK's ad loader builder creator.
package e3;

import android.content.Context;

public final class qk {
    public qk(sk clientApi, Context context, String adUnitId, aw adapterCreator) {
    }

    public final kl d(Context context, boolean remote) {
        return new kl();
    }
}
