package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import navigation.DrawerHelper;

/**
 * Toggles the start-side drawer: closes it if open, otherwise opens it.
 */
public final class DrawerToggleListener implements View.OnClickListener {
    public final MainController env;

    public DrawerToggleListener(MainController arg) {
        this.env = arg;
    }

    public final void onClick(View view) {
        DrawerHelper paramDrawerToggle = this.env.drawerHelper;
        // 8388611 is Gravity.START, so the drawer follows layout direction.
        boolean result = ((DrawerLayout) paramDrawerToggle.drawerLayout).isDrawerOpen(8388611);
        DrawerLayout drawerLayout = (DrawerLayout) paramDrawerToggle.drawerLayout;
        if (result) {
            drawerLayout.closeDrawer(8388611);
        } else {
            // Opening with no start-side drawer in the layout throws rather than silently doing
            // nothing.
            drawerLayout.openDrawer(8388611);
        }
    }
}
