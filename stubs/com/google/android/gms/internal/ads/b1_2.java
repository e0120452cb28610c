// Stand-in for the Google Mobile Ads SDK's mediation adapter listener (forwards adapter events to the remote listener f_3).
package com.google.android.gms.internal.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;

import adinternal.MediationAdapterCallbacks;
import mediation.BannerListener;
import mediation.InterstitialListener;
import mediation.NativeListener;

public class b1_2 implements BannerListener, InterstitialListener, NativeListener {
    public MediationAdapterCallbacks f_3;
    /** The mediated native ad and the custom template ad, when loaded. */
    public Object g;
    public Object h;

    /** Banner load failed. */
    public void h(AbstractAdViewAdapter adapter, a2.k_2 error) {
    }

    /** Interstitial closed. */
    public void g(AbstractAdViewAdapter adapter) {
    }

    /** Interstitial load failed. */
    public void k(AbstractAdViewAdapter adapter, a2.k_2 error) {
    }

    /** Native load failed. */
    public void l(AbstractAdViewAdapter adapter, a2.k_2 error) {
    }

    /** Interstitial loaded. */
    public void m(AbstractAdViewAdapter adapter) {
    }

    /** Interstitial opened. */
    public void n(AbstractAdViewAdapter adapter) {
    }
}
