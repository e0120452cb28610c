/*
 * Holds a consent state for a Context: an accepted flag and the key under which
 * PrivacyPolicyListener stores it in preferences. StoreFactory builds instances from the
 * application context, and the static companion passes that factory to its ObserverSet base.
 */
package consent2;

import android.content.Context;

import callbacks.ObserverSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyPolicyChecker {
    /**
     * Starts false and is set to true by PrivacyPolicyListener when the user agrees.
     */
    public boolean accepted;
    public final String prefKey = "accepted";
    public final Context context;
    public static final Companion companion = new Companion(null);

    private PrivacyPolicyChecker(Context context) {
        this.context = context;
    }

    public static final class Companion extends ObserverSet {
        private Companion() {
            super(StoreFactory.INSTANCE);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PrivacyPolicyChecker(Context context, DefaultConstructorMarker marker) {
        this(context);
    }
}
