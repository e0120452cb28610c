// Stand-in for the Google Mobile Ads SDK's AdMob adapter (its class names the AdMob network extras).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
