// Stand-in for an obfuscated Google Mobile Ads SDK internal: the view signal collector.
package i2;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public final class m0_2 {
    public static JSONObject e(Context context, Map<String, WeakReference<View>> assets, Map<String, WeakReference<View>> clickable, View view) {
        return new JSONObject();
    }

    public static JSONObject b(Context context, View view) {
        return new JSONObject();
    }

    public static JSONObject c(View view) {
        return new JSONObject();
    }

    public static JSONObject d(Context context, View view) {
        return new JSONObject();
    }

    public static JSONObject f(String signal, Context context, Object clickDetails, int clickSource) {
        return new JSONObject();
    }
}
