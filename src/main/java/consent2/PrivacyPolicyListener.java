package consent2;

import android.content.SharedPreferences;

import h2.w_2;
import u5.a_2;

public final class PrivacyPolicyListener extends v5.g_2 implements a_2 {
    public final a_2 onConsent;
    public final SharedPreferences prefs;
    public final PrivacyPolicyChecker store;

    public PrivacyPolicyListener(PrivacyPolicyChecker store, SharedPreferences prefs, a_2 onConsent) {
        super(0);
        this.store = store;
        this.prefs = prefs;
        this.onConsent = onConsent;
    }

    /**
     * Marks acceptance in memory and in preferences before calling onConsent, so the callback
     * already sees it. apply() writes to disk asynchronously.
     */
    @Override
    public Object b() {
        PrivacyPolicyChecker store = this.store;
        SharedPreferences prefs = this.prefs;
        w_2.c(prefs, "prefs");
        store.accepted = true;
        prefs.edit().putBoolean(store.prefKey, true).apply();
        this.onConsent.b();
        return r5.f_2.a;
    }
}
