/*
 * Wraps a private SharedPreferences file named after the package, which holds the active flag and
 * the saved consent status as an int that TalviTiaHelper.restoreSavedConsent reads back.
 */
package app.talvitia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import consent.ConsentStatus;

public final class ConsentPreferences {
    public final SharedPreferences prefs;

    public final boolean isActive() {
        // A missing key counts as active, so a fresh install takes part in consent checks.
        return prefs.getBoolean("KEY_ACTIVE", true);
    }

    // Stored by the status' enum position
    public final void saveStatus(ConsentStatus status) {
        SharedPreferences.Editor e = prefs.edit();
        int val = 0;
        switch (status.ordinal()) {
            case 0:
                val = 0;
                break;
            case 1:
                val = 1;
                break;
            case 2:
                val = 2;
                break;
            // Any other ordinal is logged and stored as 0, which restoreSavedConsent reads as
            // UNKNOWN.
            default:
                Log.e("TalviTiaPreferences", "unknown status enum: " + status);
        }
        e.putInt("KEY_SAVED_STATE", val).apply();
    }

    public ConsentPreferences(final Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + ".TalviTiaPreferences", Context.MODE_PRIVATE);
    }

}
