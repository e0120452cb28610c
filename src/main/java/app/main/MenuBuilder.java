/*
 * Fills the drawer's item list with menu rows. Each addItem call inflates a row, sets its text and
 * icons, and appends it, so rows appear in call order. Clicking a row closes the drawer if it is
 * open and then runs that row's action.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.galratec.noise.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import navigation.DrawerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class  MenuBuilder {
    public final MainController env;
    public final LinearLayout itemsLayout;
    public final LayoutInflater inflater;

    public MenuBuilder(View mainDrawerLayout, MainController arg) {
        this.env = arg;
        LinearLayout linearLayout = (LinearLayout) mainDrawerLayout.findViewById(R.id.layoutItems);
        // Clears any rows left from an earlier build, so building the menu again does not
        // duplicate entries.
        linearLayout.removeAllViews();
        this.itemsLayout = linearLayout;
        // The activity's inflater is used so that rows pick up its theme.
        this.inflater = LayoutInflater.from(arg.activity);
    }


    public final MenuBuilder.MenuItem addItem(final int nameId, int iconResId, final Integer rightIconResId, final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Inflated with the list as parent to get matching layout params but not attached; addView
        // below attaches the row once it is set up.
        View view = this.inflater.inflate(R.layout.menu_item_row, this.itemsLayout, false);
        Intrinsics.checkNotNull(view);
        TextView menuItemText = (TextView) view.findViewById(R.id.menuItemText);
        menuItemText.setText(nameId);
        ImageView menuItemImage = (ImageView) view.findViewById(R.id.menuItemImage);
        menuItemImage.setImageResource(iconResId);

        ImageView rightIcon =  (ImageView) view.findViewById(R.id.menuItemImageRight);

        // The right icon is changed only when an id is given. Otherwise it keeps whatever
        // visibility the row layout declares.
        if (rightIconResId != null) {
            Intrinsics.checkNotNullExpressionValue(rightIcon, "it");
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(rightIconResId);
        }

        view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DrawerHelper drawerHelper = MenuBuilder.this.env.drawerHelper;
                // The drawer is closed only when it is open, and before the action runs.
                if (drawerHelper.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerHelper.drawerLayout.closeDrawer(GravityCompat.START);
                }

                action.invoke();
            }
        });

        this.itemsLayout.addView(view);

        return new MenuBuilder.MenuItem(view, menuItemText);
    }

    /**
     * Handle returned for a row; it keeps only the inflated row view.
     */
    public static final class MenuItem {
        public final View view;

        public MenuItem(View view, TextView text) {
            this.view = view;
        }
    }
}
