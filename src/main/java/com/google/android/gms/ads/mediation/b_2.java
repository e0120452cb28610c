/*
 * A generic interface over an ad type and a callback type, with one method taking a non-null ad
 * load request.
 */
package com.google.android.gms.ads.mediation;

import adapi.AdLoadRequest;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {

    void j(@RecentlyNonNull AdLoadRequest adRequest);
}
