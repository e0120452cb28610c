package app.main;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json.JsonParsing;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a LicenseItem from a compact JSON object whose short keys point into shared lists.
 */
public final class ItemParser extends Lambda<LicenseItem> implements Function1<JSONObject, LicenseItem> {
    public final List names;
    public final List labels;
    public final List links;

    @Override
    public LicenseItem invoke(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, "j");
            String name = jsonObject.getString("n");
            Intrinsics.checkNotNullExpressionValue(name, "j.getString(\"n\")");
            String imageUrl = JsonParsing.getStringOrNull(jsonObject, "i");
            // "l" is an index into names, and the name found must be a key in
            // OpenSourceLicenses.licenses, or checkNotNull throws.
            int licenseIndex = jsonObject.getInt("l");
            String licenseName = (String)this.names.get(licenseIndex);
            Object licenseEntry = ((LinkedHashMap) OpenSourceLicenses.licenses).get(licenseName);
            Intrinsics.checkNotNull(licenseEntry);
            LicenseSource licenseSource = (LicenseSource)licenseEntry;
            String licenseUrl = JsonParsing.getStringOrNull(jsonObject, "lh");
            Number number;
            // "w" and "d" are optional; without them the keyword or description links stay null.
            if (jsonObject.has("w")) {
                number = jsonObject.getInt("w");
            } else {
                number = null;
            }
            String keyword = null;
            if (number != null) {
                int labelIndex = number.intValue();
                keyword = (String)this.labels.get(labelIndex);
            }
            JSONArray descArray;
            if (jsonObject.has("d")) {
                descArray = jsonObject.getJSONArray("d");
            } else {
                descArray = null;
            }
            List descriptionLinks;
            if (descArray != null) {
                descriptionLinks = JsonParsing.parseValues(descArray, new LinkListMapper(this));
            } else {
                descriptionLinks = null;
            }
            return new LicenseItem(name, imageUrl, licenseSource, licenseUrl, keyword, descriptionLinks);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ItemParser(List names, List labels, List links) {
        super(1);
        this.names = names;
        this.labels = labels;
        this.links = links;
    }

    // Passes checked JSON exceptions on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
