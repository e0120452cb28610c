/*
 * A Task that sends the current noise settings to the host. execute copies volume, alpha and
 * natural from owner into a payload and encodes it with PAYLOAD's codec. It then passes the text
 * to host.sink.onMessage with the schema's type id and the declaration's id. Values are read when
 * the task runs, so each run reports the latest settings.
 */
package audio.noise;

import app.json.Declaration;
import app.json.Task;
import host.Host;
import kotlin.jvm.internal.Intrinsics;

public final class NoiseSettingsPublisher extends Task {

    public final NoiseEffectPrefs owner;

    @Override
    public void execute() {

        Declaration.EffectType declaration = NoiseSettingsSchema.PAYLOAD;

        NoiseSettingsPayload payload = new NoiseSettingsPayload(owner.volume, owner.alpha, owner.natural);

        Intrinsics.checkNotNullParameter(declaration, "declaration");

        String encoded = declaration.codec.serialize(payload);

        // The payload type belongs to NoiseSettingsSchema.INSTANCE
        this.host.sink.onMessage(NoiseSettingsSchema.INSTANCE.typeId, declaration.id, encoded);
    }

    public NoiseSettingsPublisher(NoiseEffectPrefs owner, Host host) {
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
