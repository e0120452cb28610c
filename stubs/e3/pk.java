// Stand-in for the Google Mobile Ads SDK's app-open ad manager creator.
package e3;

import android.content.Context;

public final class pk {
    public pk(sk clientApi, Context context, ek adSize, String adUnitId, aw adapterCreator, int format) {
    }

    public final ol d(Context context, boolean remote) {
        return new ol();
    }
}
