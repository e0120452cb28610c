// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad size helpers.
package v;

import android.content.Context;

import java.util.List;

import e3.ek;

public final class a_2 {
    /** The ad size for the sizes a response lists. */
    public static ek h(Context context, List<?> sizes) {
        return new ek();
    }

    /** Whether the size is fluid. */
    public static boolean l(ek size) {
        return false;
    }
}
