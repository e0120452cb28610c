/*
 * Applies an incoming natural flag to a NoiseEffectPrefs: stores it, tells the listener, then
 * persists all settings with save.
 */
package audio.noise;

import app.json.PayloadHandler;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalUpdater<E, P> implements PayloadHandler {

    public static final NaturalUpdater INSTANCE;

    @Override
    public void handle(Object target, Object value) {

        NoiseEffectPrefs prefs = (NoiseEffectPrefs) target;

        // Unboxing needs a non-null Boolean; null throws NullPointerException.
        boolean natural = (Boolean) value;

        Intrinsics.checkNotNullParameter(prefs, "e");

        prefs.natural = natural;

        prefs.listener.onNaturalChanged(natural);

        prefs.save();
    }

    static {

        INSTANCE = new NaturalUpdater();
    }
}
