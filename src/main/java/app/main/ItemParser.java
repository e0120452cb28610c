/*
 * Parses one license entry object into a LicenseItem, resolving compact index fields against
 * lookup lists and the OpenSourceLicenses.licenses map. "n" is the name, "l" indexes names to pick
 * the license source, "i" and "lh" are read as optional strings, and the indexes in "d" are mapped
 * to developers through LinkListMapper.
 */
package app.main;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json.JsonParsing;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemParser extends Lambda<LicenseItem> implements Function1<JSONObject, LicenseItem> {
    /**
     * names, websites and developers are lookup tables addressed by the integer indexes found in
     * each entry.
     */
    public final List names;
    public final List websites;
    public final List developers;

    @Override
    public LicenseItem invoke(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, "j");
            String name = jsonObject.getString("n");
            Intrinsics.checkNotNullExpressionValue(name, "j.getString(\"n\")");
            String info = JsonParsing.getStringOrNull(jsonObject, "i");
            int licenseIndex = jsonObject.getInt("l");
            // The "l" index picks a license name, which must be a key in
            // OpenSourceLicenses.licenses; an out-of-range index or an unknown name throws.
            String licenseName = (String)this.names.get(licenseIndex);
            Object licenseEntry = ((LinkedHashMap) OpenSourceLicenses.licenses).get(licenseName);
            Intrinsics.checkNotNull(licenseEntry);
            LicenseSource licenseSource = (LicenseSource)licenseEntry;
            String copyright = JsonParsing.getStringOrNull(jsonObject, "lh");
            Number number;
            // "w" and "d" are optional; without them the website or developers stay null.
            if (jsonObject.has("w")) {
                number = jsonObject.getInt("w");
            } else {
                number = null;
            }
            String website = null;
            if (number != null) {
                int websiteIndex = number.intValue();
                website = (String)this.websites.get(websiteIndex);
            }
            JSONArray descArray;
            if (jsonObject.has("d")) {
                descArray = jsonObject.getJSONArray("d");
            } else {
                descArray = null;
            }
            List developers;
            if (descArray != null) {
                // Each index in the "d" array is resolved to an entry of developers by
                // LinkListMapper.
                developers = JsonParsing.parseValues(descArray, new LinkListMapper(this));
            } else {
                developers = null;
            }
            return new LicenseItem(name, info, licenseSource, copyright, website, developers);
        } catch (Throwable e) {
            // rethrow never returns; writing throw lets the compiler accept this path without a
            // return value.
            throw rethrow(e);
        }
    }

    public ItemParser(List names, List websites, List developers) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.names = names;
        this.websites = websites;
        this.developers = developers;
    }

    // Passes checked JSON exceptions on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
