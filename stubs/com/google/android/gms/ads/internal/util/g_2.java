// Stand-in for an obfuscated Google Mobile Ads SDK internal: the util of the ads SDK.
package com.google.android.gms.ads.internal.util;

public class g_2 {
}
