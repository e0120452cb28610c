/*
 * A Kotlin lazy initializer that opens the private shared preferences file behind ConsentStore
 * when the store first needs it.
 */
package consent;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider extends Lambda implements Function0 {

    public final Context context;

    public PreferencesProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return this.context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }
}
