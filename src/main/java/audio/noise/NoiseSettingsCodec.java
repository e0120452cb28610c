/*
 * Converts a NoiseSettingsPayload to and from JSON text for the PAYLOAD declaration, whose
 * serialize NoiseSettingsPublisher calls on each run.
 */
package audio.noise;

import app.json.JsonCodec;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes payloads as JSON with the keys volume, alpha and natural. deserialize throws JSONException if
 * a key is missing or has the wrong type.
 */
public final class NoiseSettingsCodec implements JsonCodec {

    public static final NoiseSettingsCodec INSTANCE = new NoiseSettingsCodec();

    @Override
    public String serialize(Object value) {

        String jsonString;

        try {

            // Anything other than a NoiseSettingsPayload fails this cast, and the
            // ClassCastException leaves through rethrow.
            NoiseSettingsPublisher.NoiseSettingsPayload payload = (NoiseSettingsPublisher.NoiseSettingsPayload) value;
            Intrinsics.checkNotNullParameter(payload, "payload");

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("volume", payload.volume);
            jsonObject.put("alpha", payload.alpha);
            jsonObject.put("natural", payload.natural);

            jsonString = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "JSONObject().apply {\n\t\t\t\u2026d.natural)\n\t\t}.toString()");

        } catch (Throwable error) {

            throw rethrow(error);
        }

        return jsonString;
    }

    @Override
    public Object deserialize(String jsonText) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonText);

        double volume = jsonObject.getDouble("volume");

        double alpha = jsonObject.getDouble("alpha");

        boolean natural = jsonObject.getBoolean("natural");

        return new NoiseSettingsPublisher.NoiseSettingsPayload(volume, alpha, natural);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {

        // The cast to the erased T is unchecked, so the compiler treats the checked exception as
        // unchecked; the RuntimeException return type only lets callers write throw.
        throw (T) error;
    }
}
