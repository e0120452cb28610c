/*
 * Converts payloads of type P to JSON text and back; deserialize may throw JSONException.
 */
package app.json;

import org.json.JSONException;

public interface JsonCodec<P> {
    P deserialize(String string) throws JSONException;

    String serialize(P obj);
}
