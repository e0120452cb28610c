/*
 * Shared function that turns one JSON object into a NamedLink; a JSONException from a missing
 * "name" leaves through rethrow unchecked.
 */
package app.main;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkParser extends Lambda implements Function1 {
    public static final LinkParser INSTANCE;

    @Override
    public Object invoke(Object o) {
        try {
            JSONObject it = (JSONObject)o;
            Intrinsics.checkNotNullParameter(it, "it");
            // NamedLink's constructor declares JSONException while Function1.invoke declares no
            // checked exceptions, so the catch and rethrow are needed here.
            return new NamedLink(it);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public LinkParser() {
        super(1);
    }

    static {
        LinkParser instance = new LinkParser();
        INSTANCE = instance;
    }

    // Passes checked JSON exceptions on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
