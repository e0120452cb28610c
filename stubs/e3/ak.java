// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad request parcel.
package e3;

import android.os.Bundle;

public class ak {
    public Bundle g;
    public Object w;
    public Object B;
    public String t;
}
