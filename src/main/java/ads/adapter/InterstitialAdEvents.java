package ads.adapter;

import a2.j_2;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.b1_2;

import mediation.InterstitialListener;

/*
 * The listener class which is called when an interstitial Ad is shown on the screen of the device
 * and when such ad is dismissed.
 */
public final class InterstitialAdEvents extends j_2 {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public InterstitialAdEvents(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a() {
        ((b1_2) this.listener).g(adapter);
    }

    @Override
    public final void c() {
        ((b1_2) this.listener).n(adapter);
    }
}
