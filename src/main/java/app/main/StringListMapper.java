/*
 * Shared two-argument function that reads element i of a JSONArray as a string, the same work
 * StringArrayMapper does.
 */
package app.main;

import org.json.JSONArray;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StringListMapper extends Lambda implements Function2 {
    public static final StringListMapper INSTANCE;

    @Override
    public Object invoke(Object array, Object index) {
        try {
            JSONArray jsonArray = (JSONArray)array;
            int i = ((Number)index).intValue();
            // A bad index raises JSONException, passed on unchecked so invoke needs no throws
            // clause.
            return jsonArray.getString(i);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public StringListMapper() {
        super(2);
    }

    static {
        StringListMapper instance = new StringListMapper();
        INSTANCE = instance;
    }

    // Passes checked JSON exceptions on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
