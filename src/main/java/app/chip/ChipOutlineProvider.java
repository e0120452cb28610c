/*
 * Gives a Chip's view an outline taken from its chip drawable, so the view's shadow and clipping
 * follow the drawable's shape.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        com.google.android.material.chip.ChipDrawable chipDrawable = (com.google.android.material.chip.ChipDrawable) this.chip.getChipDrawable();
        // Without a drawable the outline gets zero alpha, so the view casts no shadow.
        if (chipDrawable != null)
            chipDrawable.getOutline(outline);
        else
            outline.setAlpha(0.0f);
    }
}
