/*
 * Models the saved consent record: the available providers, the region flag, the providers the
 * user consented to, and the chosen status. The JSON constructor reads the same keys that toJson
 * writes, so a saved record survives a save and load through ConsentStore.
 */
package consent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentState {

    public List<ProviderItem> providers;
    public boolean isRequestInEeaOrUnknown;
    public List<ProviderItem> consentedProviders;
    public ConsentStatus consentStatus;

    public ConsentState(List<ProviderItem> providers, boolean isRequestInEeaOrUnknown, List<ProviderItem> consentedProviders, ConsentStatus consentStatus) {
        this.providers = providers;
        this.isRequestInEeaOrUnknown = isRequestInEeaOrUnknown;
        this.consentedProviders = consentedProviders;
        this.consentStatus = (consentStatus);
    }

    public ConsentState(JSONObject obj) throws JSONException {
        // A missing provider array reads as an empty list, and a missing flag reads as false.
        List list = JsonUtils.parseList(obj, "providers", ProviderParser.PARSER);
        boolean optBoolean = obj.optBoolean("is_request_in_eea_or_unknown", false);
        List list2 = JsonUtils.parseList(obj, "consented_providers", ConsentedProviderParser.PARSER);
        String optString = obj.optString("consent_state", "");
        Intrinsics.checkNotNullExpressionValue(optString, "it");
        // Only the exact strings non_personalized and personalized map to a choice; any other
        // value, including a missing key, gives UNKNOWN.
        ConsentStatus consentStatus = ConsentStatus.NON_PERSONALIZED;
        if (!Intrinsics.areEqual(optString, "non_personalized")) {
            consentStatus = ConsentStatus.PERSONALIZED;
            if (!Intrinsics.areEqual(optString, "personalized")) {
                consentStatus = ConsentStatus.UNKNOWN;
            }
        }
        this.providers = (list);
        this.isRequestInEeaOrUnknown = (optBoolean);
        this.consentedProviders = (list2);
        this.consentStatus = (consentStatus);
    }

    public final JSONObject toJson() {
        try {
            JSONObject obj = new JSONObject();
            JsonUtils.writeList(obj, "providers", this.providers, ProviderSerializer.SERIALIZER);
            obj.put("is_request_in_eea_or_unknown", this.isRequestInEeaOrUnknown);
            // consentedProviders must not be null here, because writeList rejects a null
            // collection.
            JsonUtils.writeList(obj, "consented_providers", this.consentedProviders, ConsentedProviderSerializer.SERIALIZER);
            // Writes the enum's value string, which is the same text the JSON constructor matches,
            // so the status keeps its meaning after reloading.
            obj.put("consent_state", this.consentStatus.value);
            return obj;
        } catch (JSONException e) {
            // toJson does not declare JSONException, so the error is rethrown to callers as an
            // unchecked exception.
            throw sneakyThrow(e);
        }
    }

    public final void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
