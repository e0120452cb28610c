package app.ads.signals;

import java.util.IdentityHashMap;

/**
 * Callbacks keyed by the object that registered them, compared by identity.
 */
public final class SignalRegistry {
    /**
     * Two equal but distinct keys get separate entries.
     */
    public final IdentityHashMap<Object, Object> listeners = new IdentityHashMap<>();
}
