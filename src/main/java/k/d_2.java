/*
 * Action mode that drives an ActionBarContextView. Title, subtitle, the title-optional hint and
 * the custom view are forwarded to that view and read back from it. It owns a MenuBuilder with
 * itself as the callback. Item selections therefore reach the client callback's
 * onActionItemClicked, and menu changes re-run onPrepareActionMode. finish calls
 * onDestroyActionMode at most once.
 */
package k;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * This class will display an action mode wherever its ActionBarContextView is placed.
 *
 */
public class d_2 extends ActionMode implements MenuBuilder.Callback {

    /**
     * Used only to turn string resource ids into text for setTitle and setSubtitle.
     */
    public Context g;
    public ActionBarContextView h;
    public MenuBuilder menu;
    public ActionMode.Callback callback;
    public boolean finished;
    /**
     * Held weakly so this mode does not keep the custom view alive. It is null when no view was
     * set.
     */
    public WeakReference<View> customView;

    public d_2(
            Context context,
            ActionBarContextView contextView,
            ActionMode.Callback callback,
            boolean isFocusable) {
        this.g = context;
        this.h = contextView;
        this.callback = callback;
        MenuBuilder menu =
                new MenuBuilder(contextView.getContext());
        // Items show as actions when there is room, unless they set their own mode.
        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = menu;
        // Hands this to the menu as its callback, for onMenuItemSelected() and onMenuModeChange().
        this.menu.setCallback(this);
    }

    @Override
    public void setTitle(int resId) {
        h.setTitle(g.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        h.setTitle(title);
    }

    @Override
    public void setSubtitle(int resId) {
        h.setSubtitle(g.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        h.setSubtitle(subtitle);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        h.setTitleOptional(titleOptional);
    }

    @Override
    public void setCustomView(View view) {
        h.setCustomView(view);
        // A null view clears the field instead of wrapping null.
        customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void invalidate() {
        // Only asks the callback to prepare the same menu again. The context view is not touched
        // here.
        callback.onPrepareActionMode(this, menu);
    }

    /**
     * Guarded so the callback's onDestroyActionMode() runs once, however often finish() is called.
     */
    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call returns a new inflater on the context view's context, which is the context the
        // menu was built with.
        return new SupportMenuInflater(h.getContext());
    }

    @Override
    public CharSequence getTitle() {
        return h.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return h.getSubtitle();
    }

    @Override
    public boolean isTitleOptional() {
        return h.isTitleOptional();
    }

    @Override
    public View getCustomView() {
        // Null if no view was set or if the view has been garbage-collected.
        return customView != null ? customView.get() : null;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The callback's result is returned to the menu as whether the click was handled.
        return callback.onActionItemClicked(this, item);
    }

    /**
     * On a menu change, re-runs invalidate() so the callback sees the menu, then has the context
     * view show its overflow menu if it has a presenter.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        h.showOverflowMenu();
    }
}
