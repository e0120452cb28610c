// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (holds the loaded interstitial).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
    public j2.a_2 mInterstitialAd;
}
