package app.privacy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages (developer page, privacy policy) and the store page in the app that handles them.
 */
public final class PolicyWebViewLauncher {

    public static void openUrl(Activity activity, String url) {
        // With no app for the URI, startActivity throws ActivityNotFoundException, which is not
        // caught here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openStorePage(Activity activity, String packageName) {
        openUrl(activity, "market://details?id=" + packageName);
    }

    /**
     * Does the same as openUrl.
     */
    public static void launch(Activity activity, String url) {
        openUrl(activity, url);
    }
}
