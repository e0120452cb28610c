/*
 * Click listener that toggles the navigation drawer held by the controller's drawer helper. It
 * closes the start-edge drawer if it is open and opens it otherwise.
 */
package app.main;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import navigation.DrawerHelper;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainController env;

    public DrawerToggleListener(MainController arg) {
        this.env = arg;
    }

    public final void onClick(View view) {
        // The drawer helper is read from the controller on every click rather than cached when the
        // listener is built.
        DrawerHelper drawerHelper = this.env.drawerHelper;
        // START rather than LEFT, so the drawer follows layout direction.
        boolean drawerOpen = drawerHelper.drawerLayout.isDrawerOpen(GravityCompat.START);
        DrawerLayout drawerLayout = drawerHelper.drawerLayout;
        if (drawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
