/*
 * Builds ad requests and holds the interstitial show time that every manager shares; the two kinds
 * of request differ only in whether the AdMob adapter gets an npa extra bundle.
 */
package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class AdRequests {
    /**
     * Starts 61 seconds in the past so the very first show already passes the 60-second gap check.
     */
    public static long lastShowTime = System.currentTimeMillis() - 61000;

    public static final a2.e_2 buildRequest(boolean personalized) {
        a2.e_2 request;
        if (personalized) {
            a2.e_2.a_2 builder = new a2.e_2.a_2();
            request = new a2.e_2(builder);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            a2.e_2.a_2 builder = new a2.e_2.a_2();
            builder.a(AdMobAdapter.class, bundle);
            request = new a2.e_2(builder);
        }
        return request;
    }
}
