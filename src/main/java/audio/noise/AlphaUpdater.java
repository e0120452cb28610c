/*
 * Applies an incoming alpha value to a NoiseEffectPrefs: stores it in the field, tells the
 * listener, then persists all settings with save.
 */
package audio.noise;

import app.json.PayloadHandler;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaUpdater<E, P> implements PayloadHandler {

    public static final AlphaUpdater INSTANCE;

    @Override
    public void handle(Object target, Object value) {

        NoiseEffectPrefs prefs = (NoiseEffectPrefs) target;

        // The value must be a Number; any numeric type is widened to double.
        double alpha = ((Number) value).doubleValue();

        Intrinsics.checkNotNullParameter(prefs, "e");

        prefs.alpha = alpha;

        prefs.listener.onAlphaChanged(alpha);

        prefs.save();
    }

    static {

        INSTANCE = new AlphaUpdater();
    }
}
