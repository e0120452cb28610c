/*
 * Declares the noise settings message types: ids 1 to 3 carry single values with scalar codecs,
 * and 101 carries the whole settings payload.
 */
package audio.noise;

import app.json.BooleanJsonCodec;
import app.json.Declaration;
import app.json.DoubleJsonCodec;

public final class NoiseSettingsSchema extends Declaration {

    public static final NoiseSettingsSchema INSTANCE;

    public static final EffectType<Double> VOLUME;
    public static final EffectType<Double> ALPHA;
    public static final EffectType<Boolean> NATURAL;
    public static final EffectType<NoiseSettingsPublisher.NoiseSettingsPayload> PAYLOAD;

    public NoiseSettingsSchema() {

        super(3);
    }

    static {

        INSTANCE = new NoiseSettingsSchema();

        // Each EffectType is an inner instance of INSTANCE, so INSTANCE must be assigned before
        // these lines.
        VOLUME = INSTANCE.new EffectType<>(1, DoubleJsonCodec.INSTANCE);
        ALPHA = INSTANCE.new EffectType<>(2, DoubleJsonCodec.INSTANCE);
        NATURAL = INSTANCE.new EffectType<>(3, BooleanJsonCodec.INSTANCE);
        PAYLOAD = INSTANCE.new EffectType<>(101, NoiseSettingsCodec.INSTANCE);
    }
}
