package consent2;

import android.content.Context;

import h2.w_2;
import u5.l_2;

public final class StoreFactory extends v5.g_2 implements l_2 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    /**
     * Builds a checker from any Context but keeps only the application context, so no Activity is
     * held.
     */
    @Override
    public Object c(Object obj) {
        Context context = (Context) obj;
        w_2.d(context, "it");
        Context applicationContext = context.getApplicationContext();
        w_2.c(applicationContext, "it.applicationContext");
        return new PrivacyPolicyChecker(applicationContext, null);
    }

    public StoreFactory() {
        super(1);
    }
}
