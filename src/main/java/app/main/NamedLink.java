/*
 * A named link read from JSON: "name" is required, and getString throws JSONException when it is
 * missing, while "url" is read through getStringOrNull.
 */
package app.main;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonParsing;
import kotlin.jvm.internal.Intrinsics;

public final class NamedLink {
    public final String name;
    public final String url;

    public NamedLink(JSONObject obj) throws JSONException {
        String name = obj.getString("name");
        Intrinsics.checkNotNullExpressionValue(name, "obj.getString(\"name\")");
        String url = JsonParsing.getStringOrNull(obj, "url");
        this.name = name;
        this.url = url;
    }
}
