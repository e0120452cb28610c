/*
 * Callback that, given an AdsInitializer, shows its interstitial on the stored MainActivity and
 * returns Unit, as Kotlin function types require.
 */
package app.main;

import com.galratec.musicplayer.MainActivity;

import app.ads.AdsInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the interstitial on the activity once the initializer is handed in.
 */
public final class ShowInterstitialAction extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object o) {
        AdsInitializer initializer = (AdsInitializer)o;
        // A null argument throws here before the interstitial is touched.
        Intrinsics.checkNotNullParameter(initializer, "it");
        initializer.interstitial.show(this.activity);
        return Unit.INSTANCE;
    }

    public ShowInterstitialAction(MainActivity activity) {
        // Arity 1: the function takes the initializer as its only argument.
        super(1);
        this.activity = activity;
    }
}
