/*
 * A subclass whose constructor passes the context, response, both bundles, test flag, location,
 * both flags, rating and label to its superclass constructor in the same order.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import internal.RequestOptions;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {

    public e_2(Context context, String response, Bundle serverParams, Bundle extras, boolean testMode, Location location, int childFlag, int ageFlag, String rating, String label, RequestOptions options) {
        super(context, response, serverParams, extras, testMode, location, childFlag, ageFlag, rating, label);
    }
}
