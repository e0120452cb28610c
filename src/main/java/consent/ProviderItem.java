/*
 * A value type for one provider with an id, a name and a policy URL, read from and written to a
 * JSON object with matching keys. Equality and hashing use only company_id, so sets and
 * containsAll treat providers with the same id as one.
 */
package consent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderItem {

    public final String companyId;
    public final String companyName;
    public final String policyUrl;

    public ProviderItem(String companyId, String companyName, String policyUrl) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.policyUrl = policyUrl;
    }

    public ProviderItem(JSONObject obj) {
        // Missing fields become empty strings, so parsing never fails because a key is absent.
        String optString = obj.optString("company_id", "");
        Intrinsics.checkNotNullExpressionValue(optString, "obj.optString(\"company_id\", \"\")");
        String optString2 = obj.optString("company_name", "");
        Intrinsics.checkNotNullExpressionValue(optString2, "obj.optString(\"company_name\", \"\")");
        String optString3 = obj.optString("policy_url", "");
        Intrinsics.checkNotNullExpressionValue(optString3, "obj.optString(\"policy_url\", \"\")");
        this.companyId = optString;
        this.companyName = optString2;
        this.policyUrl = optString3;
    }

    public final JSONObject toJson() {
        try {
            return new JSONObject().put("company_id", this.companyId)
                                   .put("company_name", this.companyName)
                                   .put("policy_url", this.policyUrl);
        } catch (JSONException e) {
            // toJson does not declare JSONException, so any such error is rethrown as an unchecked
            // exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Name and policy URL are ignored: two items with the same companyId are equal even when
        // their other fields differ.
        ProviderItem providerItem = other instanceof ProviderItem ? (ProviderItem) other : null;
        return providerItem != null && Intrinsics.areEqual(this.companyId,
                                                                 providerItem.companyId);
    }

    @Override
    public final int hashCode() {
        // Hashes only companyId to match equals, so companyId must not be null.
        return this.companyId.hashCode();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
