// Stand-in for appcompat's MenuBuilder under its obfuscated name e_2 (default show-as-action l, callback e).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class e_2 extends MenuBuilder {
    public int l;
    public a_2 e;

    public e_2(Context context) {
        super(context);
    }

    /** The menu's callback. */
    public interface a_2 {
        boolean a(e_2 menu, MenuItem item);

        void b(e_2 menu);
    }
}
