// Stand-in for appcompat's ActionMode under its obfuscated name k.a_2.
package k;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class a_2 {
    /** The title-optional hint. */
    public boolean f;

    public abstract void n(int resId);

    public abstract void o(CharSequence title);

    public abstract void l(int resId);

    public abstract void m(CharSequence subtitle);

    public abstract void p(boolean titleOptional);

    public abstract void k(View view);

    public abstract void i();

    public abstract void c();

    public abstract Menu e();

    public abstract MenuInflater f();

    public abstract CharSequence h();

    public abstract CharSequence g();

    public abstract boolean j();

    public abstract View d();

    /** The mode's callback. */
    public interface a_3 {
        boolean a(a_2 mode, MenuItem item);

        boolean c(a_2 mode, Menu menu);

        void d(a_2 mode);
    }
}
