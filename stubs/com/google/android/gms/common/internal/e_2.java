// Stand-in for the Play services TelemetryData.
package com.google.android.gms.common.internal;

public class e_2 {
}
