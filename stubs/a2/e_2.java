// Stand-in for the Google Mobile Ads SDK's AdRequest (with its Builder).
package a2;

import android.os.Bundle;

import e3.cn;

public class e_2 {
    public final cn a;

    public e_2(a_2 builder) {
        a = new cn(builder.a);
    }

    public static class a_2 {
        /** Network extras, one bundle per adapter class name. */
        public final Bundle a = new Bundle();

        public a_2 a(Class<?> adapterClass, Bundle networkExtras) {
            a.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }
    }
}
