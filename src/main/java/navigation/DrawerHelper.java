package navigation;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.MainScreen;
import presenter.ExpandedViewPresenter;

/**
 * Holds the activity's drawer root and the main screen, so Back can close the drawer or the
 * settings panel.
 */
public final class DrawerHelper {
    public final View root;
    public final DrawerLayout drawerLayout;
    public MainScreen owner;

    public DrawerHelper(View root) {
        this.root = root;
        // root must be the DrawerLayout itself; any other view throws ClassCastException here.
        this.drawerLayout = (DrawerLayout) root;
    }

    /**
     * Closes the start drawer; false when it was not open.
     */
    public final boolean closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    /**
     * Collapses the settings panel; false when it was not open.
     */
    public final boolean closePanel() {
        // owner must be set before Back is handled, or this throws NullPointerException.
        ExpandedViewPresenter panel = owner.expandedViewPresenter;
        if (panel.expanded) {
            panel.collapse();
            return true;
        }
        return false;
    }
}
