/*
 * Converts between JSON arrays of objects and Java lists, using a Kotlin function to map each
 * element; ConsentState uses it for both provider lists.
 */
package consent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * A missing key, or a value that is not an array, gives an empty list; an element that is not
     * an object throws JSONException. The output keeps the array's order.
     */
    public static final <T> ArrayList<T> parseList(JSONObject obj, String str, Function1<? super JSONObject, ? extends T> function1) throws JSONException {
        ArrayList arrayList;
        JSONArray optJSONArray = obj.optJSONArray(str);
        if (optJSONArray != null) {
            Number valueOf = Integer.valueOf(optJSONArray.length());
            arrayList = new ArrayList(valueOf.intValue());
            int j = optJSONArray.length();
            for (int i = 0; i < j; i = i + 1) {
                JSONObject jsonObject = optJSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "arr.getJSONObject(i)");
                arrayList.add(function1.invoke((JSONObject)jsonObject));
            }
        } else {
            Number valueOf = Integer.valueOf(0);
            arrayList = new ArrayList(valueOf.intValue());
        }
        return arrayList;
    }

    /**
     * Always writes the key, as an empty array when the collection is empty, and replaces any
     * value already under that key. A null collection is rejected before anything is written.
     */
    public static final <T> void writeList(JSONObject obj, String str, Collection<? extends T> list, Function1<? super T, ? extends JSONObject> function1) throws JSONException {
        Intrinsics.checkNotNullParameter(list, "collection");
        JSONArray jsonArray = new JSONArray();
        Iterator<? extends T> iterator = list.iterator();
        while (iterator.hasNext()) {
            jsonArray.put(function1.invoke(iterator.next()));
        }
        obj.put(str, (Object)jsonArray);
    }
}
