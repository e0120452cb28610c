// Stand-in for the Google Mobile Ads SDK's ad request data (held by an AdRequest).
package e3;

import android.os.Bundle;

public final class cn {
    /** Network extras, one bundle per adapter class name. */
    public final Bundle a;

    public cn(Bundle networkExtras) {
        a = networkExtras;
    }
}
