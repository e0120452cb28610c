package app.main;

import android.app.Activity;

import functions.ActionFunction;
import lang.Unit;
import runtime.KotlinIntrinsics;

/**
 * A menu label and the action run when it is chosen.
 */
public final class MenuEntry {
    public final String label;
    public final ActionFunction<Unit> action;

    public MenuEntry(Activity activity, int nameId, ActionFunction<Unit> action) {
        this.label = activity.getString(nameId);
        // Label is resolved once from the resource at construction.
        KotlinIntrinsics.checkNotNullExpressionValue(this.label, "activity.getString(nameId)");
        this.action = action;
    }

    /**
     * The activity is unused here; the label is taken as given.
     */
    public MenuEntry(Activity activity, String label, ActionFunction<Unit> action) {
        this.label = label;
        this.action = action;
    }

}
