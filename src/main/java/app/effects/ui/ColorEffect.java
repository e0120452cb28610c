/*
 * Builds the colour effect panel: a slider from -2 to 2, a name label and five preset buttons, all
 * tinted by the colour the current value blends to. User drags, preset clicks and incoming
 * settings payloads all meet in the slider. The first two send the value as ALPHA through the
 * effects client, while payloads only move the slider and retint it. createView must run before
 * any commit, since it sets effectsClient and the views that commitSliderValue and updateTints
 * read.
 */
package app.effects.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import core.EffectBase;
import core.EffectsClient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.main.GradientColor;
import app.main.MainController;
import app.main.ThemeColor;

import audio.noise.NoiseSettingsPublisher.NoiseSettingsPayload;
import audio.noise.NoiseSettingsSchema;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ColorEffect extends EffectBase
{
    public final static class ColorEffectCompanion
    {
        public ColorEffectCompanion(DefaultConstructorMarker marker)
        {
        }

        public ColorEffectCompanion()
        {
        }
    }
    /**
     * Shared receiver passed to each ColorSliderTextFunction; it holds no state of its own.
     */
    public final static ColorEffectCompanion companion =
            new ColorEffectCompanion(null);
    /**
     * Per-instance holder for an optional value callback that updateTints calls after each retint.
     */
    public final ValueCallbackHolder state = new ValueCallbackHolder();

    public View rootView;
    public TextView nameTextView;
    public Slider valueSlider;

    /**
     * Null until createView runs; commitSliderValue checks it.
     */
    public EffectsClient effectsClient;

    @Override
    public View createView(MainController env, ViewGroup parent, EffectsClient effectsClient)
    {
        this.effectsClient = effectsClient;

        LayoutInflater inflater = LayoutInflater.from(env.activity);
        rootView = inflater.inflate(com.galratec.noise.R.layout.effect_color, parent, false);

        nameTextView = (TextView) rootView.findViewById(com.galratec.noise.R.id.nameTextView);

        valueSlider = (Slider) rootView.findViewById(com.galratec.noise.R.id.valueSlider);
        // The range -2..2 matches the clamp in ColorSliderTextFunction, so labels cover the whole
        // track; 0 starts in the middle.
        valueSlider.setValueTo(2f);
        valueSlider.setValueFrom(-2f);
        valueSlider.setLabelFormatter(
                new ColorLabelFormatter(
                        new ColorSliderTextFunction(ColorEffect.companion)));
        valueSlider.setValue(0f);

        // Colours the track, thumb, ticks and name for the starting value 0 before any payload
        // arrives.
        updateTints();

        // Sends the value once more when a drag ends, after the change listener has already sent
        // each step.
        valueSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener()
        {
            @Override
            public void onStopTrackingTouch(Slider baseSlider)
            {
                commitSliderValue(ColorEffect.this);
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
                // Only user changes are sent here; setValue calls from payloads and presets report
                // fromUser false.
                if (fromUser)
                {
                    commitSliderValue(ColorEffect.this);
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
                // Moves the slider to the engine's alpha without sending it back, since this
                // setValue reports fromUser false; updateTints then retints by hand because that
                // listener skipped it.
                valueSlider.setValue((float) payload.alpha);
                updateTints();
                return Unit.INSTANCE;
            }
        }
        effectsClient.observe(
                NoiseSettingsSchema.PAYLOAD,
                new PayloadListener());

        // Pairs each of the five buttons with the ThemeColor at the same position in VALUES, e.g.
        // buttonValue3 takes VALUES.get(2).
        int index = 0;
        for (Object o : CollectionsKt.listOf(
                new Integer[] {
                        com.galratec.noise.R.id.buttonValue1, com.galratec.noise.R.id.buttonValue2,
                        com.galratec.noise.R.id.buttonValue3, com.galratec.noise.R.id.buttonValue4,
                        com.galratec.noise.R.id.buttonValue5
        }))
        {
            int id = ((Number) o).intValue();
            if (index < 0)
            {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // The preset's value is that ThemeColor's alpha, used both for the icon tint and as
            // the value a click sets.
            double color =
                    ((Number) ThemeColor.VALUES.get(index).alpha.get()).doubleValue();

            MaterialButton button = rootView.findViewById(id);
            button.setIconTint(ColorStateList.valueOf(new GradientColor(color).getBlendedColor()));
            button.setOnClickListener(new ColorPresetClickListener(this, color));
            index++;
        }

        return rootView;
    }


    /**
     * Reads the slider value, derives one blended colour from it, and applies that colour to the
     * track, thumb, ticks and label text, with the label showing the colour's description.
     * Afterwards it hands the value to state.onValueChange if one is set.
     */
    public final void updateTints()
    {
        float value = valueSlider.getValue();
        GradientColor gradientColor = new GradientColor(value);
        int color = gradientColor.getBlendedColor();
        valueSlider.setTrackTintList(ColorStateList.valueOf(color));
        valueSlider.setThumbTintList(ColorStateList.valueOf(color));
        valueSlider.setTickTintList(ColorStateList.valueOf(color));
        nameTextView.setText(gradientColor.getDescription());
        nameTextView.setTextColor(color);

        Function1 callback = state.onValueChange;

        if (callback != null)
        {
            callback.invoke(value);
        }
    }

    public final class ValueCallbackHolder
    {
        public final ColorEffect effectView = ColorEffect.this;
        public Function1<? super Float, Unit> onValueChange;
    }

    /**
     * Sends the slider value as ALPHA, then redraws tints; fails through Intrinsics.throwUninitializedPropertyAccessException if createView has
     * not set effectsClient yet.
     */
    public static final void commitSliderValue(ColorEffect effect)
    {
        EffectsClient ec = effect.effectsClient;
        if (ec == null) Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
        ec.setValue(
                NoiseSettingsSchema.ALPHA,
                (double) effect.valueSlider.getValue());
        effect.updateTints();
    }

    /**
     * Lets ColorPresetClickListener reach the slider; null before createView.
     */
    public static final Slider getSlider(ColorEffect effect)
    {
        return effect.valueSlider;
    }
}
