/*
 * Builds the volume panel: a slider from 0 to 1 labelled as a percentage. User drags send the
 * value as VOLUME through commitVolume, both on each user change and again when a drag ends.
 * Settings payloads move the slider to payload.volume without sending it back. createView must run
 * first, since it sets effectsClient and valueSlider.
 */
package app.effects.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.slider.Slider;

import core.EffectBase;
import core.EffectsClient;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.main.MainController;

import audio.noise.NoiseSettingsPublisher.NoiseSettingsPayload;
import audio.noise.NoiseSettingsSchema;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VolumeEffect extends EffectBase
{
    public final static class VolumeEffectCompanion
    {
        public VolumeEffectCompanion(DefaultConstructorMarker marker)
        {
        }

        public VolumeEffectCompanion()
        {
        }
    }
    /**
     * Shared receiver passed to each VolumeSliderTextFunction; it holds no state.
     */
    public final static VolumeEffectCompanion companion =
            new VolumeEffectCompanion(null);

    public View rootView;

    public Slider valueSlider;

    /**
     * Null until createView runs; commitVolume checks it.
     */
    public EffectsClient effectsClient;

    @Override
    public View createView(MainController env, ViewGroup parent, EffectsClient effectsClient)
    {
        this.effectsClient = effectsClient;

        LayoutInflater inflater = LayoutInflater.from(env.activity);
        rootView = inflater.inflate(com.galratec.noise.R.layout.effect_volume, parent, false);

        valueSlider = (Slider) rootView.findViewById(com.galratec.noise.R.id.valueSlider);
        valueSlider.setValueTo(1f);
        valueSlider.setValueFrom(0f);
        valueSlider.setLabelFormatter(
                new VolumeLabelFormatter(
                        new VolumeSliderTextFunction(VolumeEffect.companion)));
        // Starts at full volume, shown as 100% on the label, until a payload moves it.
        valueSlider.setValue(1f);

        valueSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener()
        {
            @Override
            public void onStopTrackingTouch(Slider baseSlider)
            {
                // Sends the final value once more when the drag ends.
                commitVolume(VolumeEffect.this);
            }

            @Override
            public void onStartTrackingTouch(Slider baseSlider)
            {
            }
        });
        valueSlider.addOnChangeListener(new Slider.OnChangeListener()
        {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser)
            {
                // Payload-driven setValue calls report fromUser false and are not sent, which
                // keeps engine updates from echoing back.
                if (fromUser)
                {
                    commitVolume(VolumeEffect.this);
                }
            }
        });

        final class PayloadListener extends Lambda implements Function1
        {
            PayloadListener()
            {
                super(1);
            }

            @Override
            public Object invoke(Object o)
            {
                NoiseSettingsPayload payload = (NoiseSettingsPayload) o;
                Intrinsics.checkNotNullParameter(payload, "it");
                // Unlike the colour panel there is nothing to retint, so only the slider moves.
                valueSlider.setValue((float) payload.volume);
                return Unit.INSTANCE;
            }
        }
        effectsClient.observe(
                NoiseSettingsSchema.PAYLOAD,
                new PayloadListener());

        return rootView;
    }

    /**
     * Sends the slider value as VOLUME; fails through Intrinsics.throwUninitializedPropertyAccessException if createView has not set
     * effectsClient yet.
     */
    public static final void commitVolume(VolumeEffect effect)
    {
        // Sends the slider's current float widened to double, so float rounding carries over, e.g.
        // 0.35f arrives as 0.3499999940395355.
        EffectsClient ec = effect.effectsClient;
        if (ec == null) Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
        ec.setValue(
                NoiseSettingsSchema.VOLUME,
                (double) effect.valueSlider.getValue());
    }
}
