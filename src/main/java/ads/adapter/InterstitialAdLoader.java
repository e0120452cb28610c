/*
 * Handles the outcome of an interstitial load. On failure it hands the adapter and the error to
 * b1_2.k. On success it stores the loaded a_2 on the adapter, attaches an InterstitialAdEvents
 * listener for later events, then reports success through b1_2.m.
 */
package ads.adapter;

import a2.k_2;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.b1_2;

import j2.a_2;
import j2.b_2;

import mediation.InterstitialListener;

/*
 * The listener class which is called when requesting ad finishes its loading task
 * either by succeeding or failing
 */
public final class InterstitialAdLoader extends b_2 {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public InterstitialAdLoader(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a(k_2 error) {
        ((b1_2) listener).k(adapter, error);
    }

    @Override
    public final void b(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        adapter.mInterstitialAd = interstitialAd;

        // The ad is stored and its listener attached before m is called, so both are in place when
        // success is reported.
        interstitialAd.b(new InterstitialAdEvents(adapter, listener));
        ((b1_2) listener).m(adapter);
    }
}
