/*
 * Encodes a number as a one-entry JSONObject under a fixed key and decodes it by reading that key
 * back as a double. serialize rethrows any failure unchecked through sneakyThrow, so callers see
 * the original exception type.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoubleJsonCodec implements JsonCodec {
    public static final DoubleJsonCodec INSTANCE = new DoubleJsonCodec();

    @Override
    public Object deserialize(String string) throws JSONException {
        // getDouble throws JSONException when the key is absent or its value is not numeric.
        return Double.valueOf(new JSONObject(string).getDouble(""));
    }

    @Override
    public String serialize(Object obj) {
        try {
            // Any Number is widened to double, so Integer and Long arguments are accepted as well
            // as Double.
            double value = ((Number) obj).doubleValue();
            JSONObject json = new JSONObject();
            // JSONObject.put with a double throws JSONException for NaN or infinite values, and
            // the catch below rethrows it unchecked.
            json.put("", value);
            String string = json.toString();
            Intrinsics.checkNotNullExpressionValue(string, "JSONObject().apply {\n\t\t\t\u2026, payload)\n\t\t}.toString()");
            return string;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
