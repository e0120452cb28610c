/*
 * Applies one preset value: it moves the owner's slider to that value, then commits, since a
 * programmatic setValue does not trigger the user-only send.
 */
package app.effects.ui;

import android.view.View;

public final class ColorPresetClickListener implements View.OnClickListener
{
    public final ColorEffect owner;
    public final double value;

    public ColorPresetClickListener(ColorEffect owner, double value)
    {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View it)
    {
        ColorEffect.getSlider(owner).setValue((float) value);
        ColorEffect.commitSliderValue(owner);
    }
}
