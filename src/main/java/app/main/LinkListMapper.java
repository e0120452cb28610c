package app.main;

import org.json.JSONArray;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an index array to entries of the parser's developer list; an index outside the list throws.
 */
public final class LinkListMapper extends Lambda implements Function2 {
    public final ItemParser parser;

    @Override
    public Object invoke(Object array, Object index) {
        try {
            JSONArray jsonArray = (JSONArray)array;
            int i = ((Number)index).intValue();
            return parser.developers.get(jsonArray.getInt(i));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public LinkListMapper(ItemParser parser) {
        super(2);
        this.parser = parser;
    }

    // Passes checked JSON exceptions on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
