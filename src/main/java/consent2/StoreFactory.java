/*
 * Singleton one-argument function that turns a Context into a new PrivacyPolicyChecker.
 * PrivacyPolicyChecker's companion hands it to its ObserverSet base.
 */
package consent2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StoreFactory extends Lambda implements Function1 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "it");
        // The checker gets the application context, not the one passed in, so it does not hold on
        // to an Activity.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
        return new PrivacyPolicyChecker(applicationContext, null);
    }

    public StoreFactory() {
        super(1);
    }
}
