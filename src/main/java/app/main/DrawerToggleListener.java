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
        boolean result = ((DrawerLayout) paramDrawerToggle.drawerLayout).n(8388611);
        DrawerLayout drawerLayout = (DrawerLayout) paramDrawerToggle.drawerLayout;
        if (result) {
            drawerLayout.b(8388611);
        } else {
            View view1 = drawerLayout.e(8388611);
            if (view1 != null) {
                drawerLayout.q(view1, true);
                return;
            }
            // Opening with no start-side drawer in the layout throws rather than silently doing
            // nothing.
            StringBuilder stringBuilder = new StringBuilder("No drawer view found with gravity ");
            stringBuilder.append(DrawerLayout.j(8388611));
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
