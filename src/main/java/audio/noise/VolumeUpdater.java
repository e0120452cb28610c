/*
 * Applies an incoming volume to a NoiseEffectPrefs: stores it, tells the listener, then persists
 * all settings with save.
 */
package audio.noise;

import app.json.PayloadHandler;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeUpdater<E, P> implements PayloadHandler {

    public static final VolumeUpdater INSTANCE;

    @Override
    public void handle(Object target, Object value) {

        NoiseEffectPrefs prefs = (NoiseEffectPrefs) target;

        // Any Number is accepted and widened to double, e.g. an Integer 1 becomes 1.0.
        double volume = ((Number) value).doubleValue();

        Intrinsics.checkNotNullParameter(prefs, "e");

        prefs.volume = volume;

        prefs.listener.onVolumeChanged(volume);

        prefs.save();
    }

    static {

        INSTANCE = new VolumeUpdater();
    }
}
