// Stand-in for an obfuscated Google Mobile Ads SDK internal: the click handler of a native ad (counts clicks, pings the click URL).
package app.ads.signals;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AdClickHandler {
    public final AtomicInteger clickCount = new AtomicInteger();
    public boolean reportClicks;
    public String clickParam;
    public Pinger pinger;
    public ViewTracker viewTracker;
    public Context context;
    public Object clickDetails;
    public int clickSource;

    public static Uri appendParam(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public interface Pinger {
        void b(String url);
    }

    /** The asset views (f) and the ad view (e) of the ad. */
    public static class ViewTracker {
        public Map<String, WeakReference<View>> f;
        public View e;
    }
}
