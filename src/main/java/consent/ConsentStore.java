/*
 * Saves one ConsentState as a JSON string in private shared preferences. getStatus and saveStatus
 * take the class-wide lock, which ConsentManager also uses to create the single store instance.
 * The preferences are opened lazily on the first read or write.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class ConsentStore {

    public static ConsentStore instance;
    public final Lazy preferences;

    public ConsentStore(Context context, DefaultConstructorMarker marker) {
        this.preferences = LazyKt.lazy(new PreferencesProvider(context));
    }

    // Reads the stored state, falling back to an empty unknown state when missing or unparsable.
    public final ConsentState loadStatus() {
        // A missing key reads as empty and falls through to the default state.
        String str = ((SharedPreferences)this.preferences.getValue()).getString("consent_string", "");
        ConsentState consentState;
        if (str != null) {
            boolean notEmpty;
            if (str.length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }
            consentState = null;
            if (!notEmpty) {
                str = null;
            }
            if (str != null) {
                try {
                    consentState = new ConsentState(new JSONObject(str));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (consentState != null) {
                    return consentState;
                }
            }
        }
        consentState = new ConsentState(CollectionsKt.emptyList(), false, CollectionsKt.emptyList(),
                ConsentStatus.UNKNOWN);
        return consentState;
    }

    public final void saveStatus(ConsentState state) {
        Object var4 = ConsentStore.lock;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getStatus sees the new value.
        synchronized (var4) {
            ((SharedPreferences)this.preferences.getValue()).edit().putString("consent_string", state.toJson().toString()).apply();
        }
    }

    public final ConsentState getStatus() {
        Object consentState;
        synchronized (ConsentStore.lock) {
            consentState = this.loadStatus();
        }
        // Each call builds a fresh ConsentState from storage, so changes to it last only after
        // saveStatus.
        return (ConsentState)consentState;
    }

    public static final ConsentStore defaultInstance = null;
    public static final Object lock = new Object();
}
