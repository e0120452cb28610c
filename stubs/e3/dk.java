// Stand-in for the Google Mobile Ads SDK's ad request converter.
package e3;

import android.content.Context;

public final class dk {
    public static final dk a = new dk();

    /** Turns request data into what a load is given; here that is the request data itself. */
    public final cn a(Context context, cn request) {
        return request;
    }
}
