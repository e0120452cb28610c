/*
 * No-argument callback that records consent and then runs the wrapped onConsent. It sets the
 * store's accepted flag and writes true under the store's key.
 */
package consent2;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyListener extends Lambda implements Function0 {
    public final Function0 onConsent;
    public final SharedPreferences prefs;
    public final PrivacyPolicyChecker store;

    public PrivacyPolicyListener(PrivacyPolicyChecker store, SharedPreferences prefs, Function0 onConsent) {
        super(0);
        this.store = store;
        this.prefs = prefs;
        this.onConsent = onConsent;
    }

    @Override
    public Object invoke() {
        PrivacyPolicyChecker store = this.store;
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        store.accepted = true;
        // apply updates the in-memory preferences at once and queues the disk write, so this does
        // not block the caller.
        prefs.edit().putBoolean(store.prefKey, true).apply();
        this.onConsent.invoke();
        return Unit.INSTANCE;
    }
}
