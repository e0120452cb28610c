/*
 * Maps a tap on a list dialog to the matching menu entry and runs that entry's action.
 */
package app.main;

import android.content.DialogInterface;

import java.util.List;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final List entries;

    public ItemDialogClickListener(List entries) {
        this.entries = entries;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int size = this.entries.size();
        // Indexes outside the list are ignored, such as the negative constants a dialog passes for
        // its buttons (BUTTON_POSITIVE is -1).
        boolean valid = i >= 0 && size > i;
        if (valid) {
            MenuEntry menuEntry = (MenuEntry) this.entries.get(i);
            menuEntry.action.invoke();
        }
    }
}
