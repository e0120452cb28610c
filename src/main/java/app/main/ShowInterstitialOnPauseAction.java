/*
 * Callback that the player manager runs with the ads initializer after playback pauses. It reaches
 * the main screen through the playback callback, takes the controller's activity, and shows the
 * interstitial on it.
 */
package app.main;

import android.app.Activity;

import app.ads.AdsInitializer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowInterstitialOnPauseAction extends Lambda implements Function1 {
    public final MainScreen.PlaybackCallback playbackCallback;

    public ShowInterstitialOnPauseAction(MainScreen.PlaybackCallback playbackCallback) {
        super(1);
        this.playbackCallback = playbackCallback;
    }

    @Override
    public Object invoke(Object value) {
        AdsInitializer it = (AdsInitializer) value;
        Intrinsics.checkNotNullParameter(it, "it");
        MainController env = this.playbackCallback.mainScreen.env;
        // Throws an uninitialized-property error if the screen's onCreate never set env.
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        Activity activity = env.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        it.interstitial.show(activity);
        return Unit.INSTANCE;
    }
}
