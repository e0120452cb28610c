package app.main;

import android.app.Activity;

import app.ads.AdsInitializer;
import collections.FunctionBase;
import functions.Function1;
import lang.Unit;
import runtime.KotlinIntrinsics;

/**
 * Shows the interstitial on the screen's activity once the ads initializer is ready.
 */
public final class ShowActivityAction extends FunctionBase implements Function1 {
    public final MainScreen.PlaybackCallback playbackCallback;

    public ShowActivityAction(MainScreen.PlaybackCallback playbackCallback) {
        super(1);
        this.playbackCallback = playbackCallback;
    }

    @Override
    public Object invoke(Object value) {
        AdsInitializer it = (AdsInitializer) value;
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        MainController env = this.playbackCallback.mainScreen.env;
        // env is set at the start of MainScreen.onCreate; running before that throws an
        // uninitialized-property error.
        if (env == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        Activity activity = env.activity;
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        it.interstitial.show(activity);
        return Unit.INSTANCE;
    }
}
