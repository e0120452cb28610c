package audio.noise;

import effects.EffectPublisher;
import effects.EffectSchema;
import effects.EffectSink;
import host.EffectHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the current noise settings to the host's sink as one encoded payload.
 */
public final class NoiseSettingsPublisher extends EffectPublisher {

    public final NoiseEffectPrefs owner;

    @Override
    public void publish() {

        EffectSchema.EffectType declaration = NoiseSettingsSchema.PAYLOAD;

        // Takes a snapshot of the three fields at the moment of publishing.
        NoiseSettingsPayload payload = new NoiseSettingsPayload(owner.volume, owner.alpha, owner.natural);

        Intrinsics.checkNotNullParameter(declaration, "declaration");

        String encoded = declaration.codec.encode(payload);

        // The payload type belongs to NoiseSettingsSchema.INSTANCE
        ((EffectSink) this.host.sink).send(NoiseSettingsSchema.INSTANCE.effectId, declaration.id, encoded);
    }

    public NoiseSettingsPublisher(NoiseEffectPrefs owner, EffectHost host) {
        super(host);
        this.owner = owner;
    }

    public static final class NoiseSettingsPayload {

        public final double volume;
        public final double alpha;
        public final boolean natural;

        public NoiseSettingsPayload(double volume, double alpha, boolean natural) {
            this.volume = volume;
            this.alpha = alpha;
            this.natural = natural;
        }

    }
}
