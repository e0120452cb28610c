package app.effects.ui;

import android.widget.CompoundButton;

import core.EffectsClient;

import audio.noise.NoiseSettingsSchema;

public final class EnabledCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final EffectsClient effectsClient;

    public EnabledCheckListener(EffectsClient effectsClient)
    {
        this.effectsClient = effectsClient;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean isChecked)
    {
        // Each check change sends NATURAL at once; NaturalEffect detaches this while a payload sets it.
        effectsClient.setValue(
                NoiseSettingsSchema.NATURAL,
                isChecked);
    }
}
