/*
 * Maps type ids to Registration pairs, each an EffectType plus the PayloadHandler for its decoded
 * payloads; Dispatcher reads them by id.
 */
package app.json;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

public final class Registry<E> {
    public final SparseArray<Registration<E, ?>> registrations = new SparseArray<>();

    public static final class Registration<E, P> {
        public final Declaration.EffectType<P> declaration;
        public final PayloadHandler<E, P> handler;

        public Registration(Declaration.EffectType<P> effectType, PayloadHandler<E, P> payloadHandler) {
            this.declaration = effectType;
            this.handler = payloadHandler;
        }
    }

    public final <P> void register(Declaration.EffectType<P> effectType, PayloadHandler<E, P> payloadHandler) {
        Intrinsics.checkNotNullParameter(effectType, "declaration");
        // Keyed by effectType.id, so registering the same id again replaces the earlier pair; the
        // handler is stored without a null check.
        this.registrations.put(effectType.id, new Registration<>(effectType, payloadHandler));
    }
}
