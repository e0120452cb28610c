package k;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * This class will display an action mode wherever its ActionBarContextView is placed.
 *
 */
public class d_2 extends a_2 implements androidx.appcompat.view.menu.e_2.a_2 {

    public Context g;
    public ActionBarContextView h;
    public androidx.appcompat.view.menu.e_2 l;
    public a_2.a_3 i;
    public boolean k;
    public WeakReference<View> j;

    /**
     * isFocusable is not used. The menu is built from the context view's context, not from the
     * given one.
     */
    public d_2(
            Context context,
            ActionBarContextView contextView,
            a_2.a_3 callback,
            boolean isFocusable) {
        this.g = context;
        this.h = contextView;
        this.i = callback;
        androidx.appcompat.view.menu.e_2 menu =
                new androidx.appcompat.view.menu.e_2(contextView.getContext());
        menu.l = 1;
        this.l = menu;
        // Hands this to the menu as its e_2.a_2 callback, so a() and b() are called for it.
        this.l.e = this;
    }

    @Override
    public void n(int resId) {
        h.setTitle(g.getString(resId));
    }

    @Override
    public void o(CharSequence title) {
        h.setTitle(title);
    }

    @Override
    public void l(int resId) {
        h.setSubtitle(g.getString(resId));
    }

    @Override
    public void m(CharSequence subtitle) {
        h.setSubtitle(subtitle);
    }

    @Override
    public void p(boolean titleOptional) {
        // Stores the flag here and also applies it to the view.
        this.f = titleOptional;
        h.setTitleOptional(titleOptional);
    }

    @Override
    public void k(View view) {
        h.setCustomView(view);
        // Held weakly so the mode does not keep the view alive; null clears it.
        j = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void i() {
        i.c(this, l);
    }

    /**
     * Guarded so the callback's d() runs only once, however often c() is called.
     */
    @Override
    public void c() {
        if (k) {
            return;
        }
        k = true;
        i.d(this);
    }

    @Override
    public Menu e() {
        return l;
    }

    @Override
    public MenuInflater f() {
        // A new inflater on every call, bound to the context view's context.
        return new g_2(h.getContext());
    }

    @Override
    public CharSequence h() {
        return h.getTitle();
    }

    @Override
    public CharSequence g() {
        return h.getSubtitle();
    }

    @Override
    public boolean j() {
        return h.isTitleOptional();
    }

    @Override
    public View d() {
        // Null when no view was set or the view has been collected.
        return j != null ? j.get() : null;
    }

    @Override
    public boolean a(androidx.appcompat.view.menu.e_2 menu, MenuItem item) {
        return i.a(this, item);
    }

    /**
     * On a menu change, re-runs i() so the callback sees the menu, then has the context view show
     * its overflow menu if it has a presenter.
     */
    @Override
    public void b(androidx.appcompat.view.menu.e_2 menu) {
        i();
        h.showOverflowMenu();
    }
}
