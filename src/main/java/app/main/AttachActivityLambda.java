package app.main;

import com.galratec.musicplayer.MainActivity;

import app.ads.AdsInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches the activity to the ads controller once the initializer is handed in.
 */
public final class AttachActivityLambda extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object o) {
        AdsInitializer initializer = (AdsInitializer)o;
        Intrinsics.checkNotNullParameter(initializer, "it");
        initializer.controller.attach(this.activity);
        return Unit.INSTANCE;
    }

    public AttachActivityLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
