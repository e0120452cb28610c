/*
 * Pairs a display label with an action for list-style menus. One constructor resolves the label
 * from a string resource when the entry is built, and the other stores the given text as it is.
 */
package app.main;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MenuEntry {
    public final String label;
    public final Function0<Unit> action;

    public MenuEntry(Activity activity, int nameId, Function0 action) {
        this.label = activity.getString(nameId);
        Intrinsics.checkNotNullExpressionValue(this.label, "activity.getString(nameId)");
        this.action = action;
    }

    public MenuEntry(Activity activity, String label, Function0 action) {
        this.label = label;
        this.action = action;
    }

}
