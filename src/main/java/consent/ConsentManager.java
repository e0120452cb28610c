/*
 * Keeps one process-wide manager over the shared consent store and merges a JSON response into the
 * stored state. getInstance creates the manager on its first call, and the constructor creates the
 * store once under the store's lock. applyResponse parses the provider list and the region flag
 * and puts them into the loaded state. It resets the choice when new providers appear, then saves
 * the result.
 */
package consent;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentManager {

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * The check and the assignment share one synchronized block, so concurrent first calls
         * create only one manager; later calls return that manager and ignore their context.
         */
        public final ConsentManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ConsentManager consentManager;
            synchronized (this) {
                consentManager = ConsentManager.instance;
                if (consentManager == null) {
                    consentManager = new ConsentManager(context, null);
                    ConsentManager.instance = consentManager;
                }
            }
            return consentManager;
        }
    }

    public static final Factory FACTORY = new Factory(null);
    public static ConsentManager instance;
    public final ConsentStore store;

    public ConsentManager(Context context, DefaultConstructorMarker marker) {
        ConsentStore consentStore;
        Object obj = ConsentStore.lock;
        synchronized (obj) {
            consentStore = ConsentStore.instance;
            if (consentStore == null) {
                consentStore = new ConsentStore(context, null);
                ConsentStore.instance = consentStore;
            }
        }
        this.store = consentStore;
    }

    /**
     * Throws JSONException when the text is not a JSON object, when a companies entry is not an
     * object, or when is_request_in_eea_or_unknown is missing; in those cases nothing is saved.
     */
    public static final void applyResponse(ConsentManager consentManager, String str) throws JSONException {
        Objects.requireNonNull(consentManager);
        JSONObject jsonObject = new JSONObject(str);
        List list;
        HashSet providerSet;
        boolean inEeaOrUnknown;
        JSONArray optJSONArray = jsonObject.optJSONArray("companies");
        if (optJSONArray != null) {
            Number valueOf = Integer.valueOf(optJSONArray.length());
            // The HashSet drops providers that repeat a company_id, because ProviderItem equality
            // compares only that id; the first such entry is kept.
            HashSet hashSet = new HashSet(valueOf.intValue());
            int j = optJSONArray.length();
            for (int i = 0; i < j; i = i + 1) {
                JSONObject jsonObject2 = optJSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject2, "arr.getJSONObject(i)");
                hashSet.add(new ProviderItem(jsonObject2));
            }
            providerSet = hashSet;
        } else {
            // A missing companies array gives an empty provider list.
            Number valueOf = Integer.valueOf(0);
            providerSet = new HashSet(valueOf.intValue());
        }
        inEeaOrUnknown = jsonObject.getBoolean("is_request_in_eea_or_unknown");
        // The list follows the set's iteration order, not the order of the response.
        list = CollectionsKt.toList(providerSet);
        ConsentState consentState = consentManager.store.getStatus();
        consentState.providers = list;
        consentState.isRequestInEeaOrUnknown = inEeaOrUnknown;
        // A new provider list invalidates an earlier choice that did not cover it.
        if (inEeaOrUnknown &&
            !consentState.consentedProviders.containsAll(list)) {
            // Example: with consented providers a and b, a response listing a, b and c resets the
            // status, while a response listing only a keeps it. When the flag is false, the status
            // is kept either way.
            consentState.consentStatus = ConsentStatus.UNKNOWN;
        }
        consentManager.store.saveStatus(consentState);
    }
}
