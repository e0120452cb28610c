// Stand-in for an obfuscated Google Mobile Ads SDK internal: an ad view wrapper source.
package e3;

import android.content.Context;

public class at0 {
    public Context b;
}
