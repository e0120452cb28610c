// Stand-in for the Play services ClientSettings.
package com.google.android.gms.common.internal;

public class b_2 {
}
