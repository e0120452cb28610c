package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reads JSON arrays into lists, keeping the array order.
 */
public final class JsonParsing {

    /** Maps each element, read as an object; a non-object element throws JSONException. */
    public static <T> List<T> parseObjects(JSONArray array, Function1<? super JSONObject, ? extends T> mapper) throws JSONException {
        // Presized to the array length; an empty array gives an empty list.
        ArrayList<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // The first non-object element throws, and no partial list is returned.
            list.add(mapper.invoke(array.getJSONObject(i)));
        }
        return list;
    }

    /** Maps each index; the mapper reads the element itself from the array. */
    public static <T> List<T> parseValues(JSONArray array, Function2<? super JSONArray, ? super Integer, ? extends T> mapper) {
        ArrayList<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Nothing is read here, so the mapper decides what a missing or mistyped element
            // gives.
            list.add(mapper.invoke(array, i));
        }
        return list;
    }

    /** The string under key, or null when the key is absent or null. */
    public static String getStringOrNull(JSONObject obj, String key) throws JSONException {
        return obj.isNull(key) ? null : obj.getString(key);
    }
}
