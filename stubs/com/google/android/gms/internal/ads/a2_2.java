// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad web view.
package com.google.android.gms.internal.ads;

import e3.cv;

public interface a2_2 extends cv {
}
