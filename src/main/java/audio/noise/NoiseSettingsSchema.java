package audio.noise;

import effects.BooleanCodec;
import effects.DoubleCodec;
import effects.EffectSchema;

/**
 * Declares the noise settings types: ids 1 to 3 for single values, and 101 for the combined JSON
 * payload.
 */
public final class NoiseSettingsSchema extends EffectSchema {

    public static final NoiseSettingsSchema INSTANCE;

    public static final EffectType<Double> VOLUME;
    public static final EffectType<Double> ALPHA;
    public static final EffectType<Boolean> NATURAL;
    public static final EffectType<NoiseSettingsPublisher.NoiseSettingsPayload> PAYLOAD;

    public NoiseSettingsSchema() {

        super(3);
    }

    static {

        // INSTANCE must exist first, because each type is an inner instance created through it.
        INSTANCE = new NoiseSettingsSchema();

        VOLUME = INSTANCE.new EffectType<>(1, DoubleCodec.INSTANCE);
        ALPHA = INSTANCE.new EffectType<>(2, DoubleCodec.INSTANCE);
        NATURAL = INSTANCE.new EffectType<>(3, BooleanCodec.INSTANCE);
        PAYLOAD = INSTANCE.new EffectType<>(101, NoiseSettingsCodec.INSTANCE);
    }
}
