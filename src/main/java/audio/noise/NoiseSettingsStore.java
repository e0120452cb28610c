/*
 * A Channel for NoiseEffectPrefs on the noise settings schema that maps the volume, alpha and
 * natural message types to their updaters; PAYLOAD gets no updater here.
 */
package audio.noise;

import app.json.Channel;
import app.json.Registry;

public final class NoiseSettingsStore extends Channel<NoiseEffectPrefs> {

    public static final NoiseSettingsStore INSTANCE;

    public NoiseSettingsStore() {

        super(NoiseSettingsSchema.INSTANCE, createUpdaters());
    }

    private static Registry createUpdaters() {

        Registry updaters = new Registry();

        updaters.register(NoiseSettingsSchema.VOLUME, VolumeUpdater.INSTANCE);
        updaters.register(NoiseSettingsSchema.ALPHA, AlphaUpdater.INSTANCE);
        updaters.register(NoiseSettingsSchema.NATURAL, NaturalUpdater.INSTANCE);

        return updaters;
    }

    static {

        // NoiseSettingsSchema's statics run first, since the constructor reads them.
        INSTANCE = new NoiseSettingsStore();
    }
}
