package consent;

import android.content.Context;

import collections.FunctionBase;

import functions.ActionFunction;

/**
 * Opens the "mobileads_consent" preferences in private mode (0) when ConsentStore first needs
 * them.
 */
public final class PreferencesProvider extends FunctionBase implements ActionFunction {

    public final Context context;

    public PreferencesProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return this.context.getSharedPreferences("mobileads_consent", 0);
    }
}
