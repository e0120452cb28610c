/*
 * Shared two-argument function that returns the string at a given index of a JSONArray, for
 * mapping JSON arrays element by element.
 */
package app.main;

import org.json.JSONArray;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StringArrayMapper extends Lambda implements Function2 {
    public static final StringArrayMapper INSTANCE;

    @Override
    public Object invoke(Object array, Object index) {
        try {
            JSONArray jsonArray = (JSONArray)array;
            int i = ((Number)index).intValue();
            // An index outside the array makes getString throw JSONException, which leaves through
            // rethrow.
            return jsonArray.getString(i);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public StringArrayMapper() {
        super(2);
    }

    static {
        StringArrayMapper instance = new StringArrayMapper();
        INSTANCE = instance;
    }

    // Passes checked JSON exceptions on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
