/*
 * Dialog button handler that finishes the MainActivity passed in; it never touches the dialog and
 * ignores which button was pressed.
 */
package app.main;

import android.content.DialogInterface;

import com.galratec.musicplayer.MainActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    public FinishActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
