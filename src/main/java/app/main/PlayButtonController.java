/*
 * Wires the play button so each click asks onToggle for the opposite of the playing field.
 */
package app.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.galratec.noise.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayButtonController {
    public final AppCompatImageButton playButton;
    /**
     * Starts false and is never written by this class, so until something else sets it, every
     * click requests true.
     */
    public boolean playing;

    public PlayButtonController(View rootView, final Function1<? super Boolean, Unit> onToggle) {
        View buttonView = rootView.findViewById(R.id.mainButtonPlay);
        Intrinsics.checkNotNullExpressionValue(buttonView, "rootView.findViewById(R.id.mainButtonPlay)");
        this.playButton = (AppCompatImageButton)buttonView;
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                onToggle.invoke(!PlayButtonController.this.playing);
            }
        });
    }
}
