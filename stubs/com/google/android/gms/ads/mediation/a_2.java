// Stand-in for the Google Mobile Ads SDK's MediationAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public final Context context;

    public a_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean testRequest, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
        this.context = context;
    }
}
