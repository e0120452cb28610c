package forms;

import android.content.Context;
import android.os.Handler;

import app.ads.AdsInitializer;
import app.talvitia.ConsentPreferences;

/**
 * Turns the consent outcome into the ads: the first choice applied creates the AdsInitializer,
 * personalised or not; later choices leave it as it is until ads is cleared.
 */
public final class ConsentForm {

    public final Context context;
    public final Handler handler;
    public final ConsentPreferences preferences;
    public boolean handled;
    public AdsInitializer ads;

    public ConsentForm(Context context, Handler handler, ConsentPreferences preferences) {
        this.context = context;
        this.handler = handler;
        this.preferences = preferences;
    }

    /**
     * The consent question is answered: marks the form handled and applies the choice.
     */
    public final void report(boolean personalized) {
        // Set before applying, and set even when ads already exists.
        handled = true;
        applyChoice(personalized);
    }

    public final void applyChoice(boolean personalized) {
        // Only the first choice counts; a later, different choice changes nothing while ads is
        // set.
        if (ads == null) {
            ads = new AdsInitializer(handler, context, personalized);
        }
    }
}
