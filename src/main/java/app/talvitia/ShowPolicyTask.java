/*
 * Opens the privacy policy page in a web view on an activity, with the page address built from the
 * app's package name.
 */
package app.talvitia;

import android.app.Activity;
import android.util.Log;

import app.privacy.PolicyWebViewLauncher;

import java.lang.ref.WeakReference;

public final class ShowPolicyTask implements Runnable {

    public final Activity activity;
    public final TalviTiaHelper helper;

    @Override
    public final void run() {
        Activity target;
        // The activity given at construction wins; otherwise the helper's last resumed activity is
        // used, and that reference may already have been cleared.
        if (activity != null) {
            target = activity;
        } else {
            WeakReference ref = helper.activityRef;
            target = ref != null ? (Activity)ref.get() : null;
        }

        if (target == null) {
            // With no activity nothing is shown, and the failure is only logged.
            Log.e("TalviTiaHelper", "No activity for showing policy");
        } else {
            final String policyUrl = "http://policy-host.example/providers_interface/privacy_policy/?" +
                    "android_app_id=" + helper.appContext.getPackageName();
            PolicyWebViewLauncher.launch(target, policyUrl);
        }
    }

    public ShowPolicyTask(TalviTiaHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

}
