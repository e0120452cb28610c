package audio.noise;

import effects.EffectStore;
import effects.UpdaterRegistry;

public final class NoiseSettingsStore extends EffectStore<NoiseEffectPrefs> {

    public static final NoiseSettingsStore INSTANCE;

    public NoiseSettingsStore() {

        // Only ids 1 to 3 get updaters; the payload type 101 has none.
        super(NoiseSettingsSchema.INSTANCE, createUpdaters());
    }

    private static UpdaterRegistry createUpdaters() {

        UpdaterRegistry updaters = new UpdaterRegistry();

        updaters.register(NoiseSettingsSchema.VOLUME, VolumeUpdater.INSTANCE);
        updaters.register(NoiseSettingsSchema.ALPHA, AlphaUpdater.INSTANCE);
        updaters.register(NoiseSettingsSchema.NATURAL, NaturalUpdater.INSTANCE);

        return updaters;
    }

    static {

        INSTANCE = new NoiseSettingsStore();
    }
}
