/*
 * Builds a panel with a single checkbox that mirrors the NATURAL setting in both directions: user
 * toggles are sent through EnabledCheckListener, and each settings payload sets the check from
 * payload.natural. createView has to run before either path works, since it creates the checkbox
 * and wires both listeners.
 */
package app.effects.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import core.EffectBase;
import core.EffectsClient;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.main.MainController;

import audio.noise.NoiseSettingsPublisher.NoiseSettingsPayload;
import audio.noise.NoiseSettingsSchema;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NaturalEffect extends EffectBase
{
    public View rootView;

    public MaterialCheckBox checkbox;

    @Override
    public View createView(MainController env, ViewGroup parent, EffectsClient effectsClient) {
        LayoutInflater inflater = LayoutInflater.from(env.activity);
        // With attachToRoot false the parent only supplies layout params; the returned view is not
        // added to it here.
        rootView = inflater.inflate(com.galratec.noise.R.layout.effect_natural, parent, false);

        checkbox = (MaterialCheckBox) rootView.findViewById(com.galratec.noise.R.id.checkboxEnabled);
        // The listener is attached before the payload observer, which detaches it while a
        // payload sets the check, so only the user's changes are sent.
        final EnabledCheckListener checkListener = new EnabledCheckListener(effectsClient);
        checkbox.setOnCheckedChangeListener(checkListener);

        final class PayloadListener extends Lambda implements Function1
        {
            PayloadListener()
            {
                super(1);
            }

            @Override
            public Object invoke(Object o)
            {
                // The cast fails unless the observed PAYLOAD value is a NoiseSettingsPayload, and
                // a null one fails the check below.
                NoiseSettingsPayload payload = (NoiseSettingsPayload) o;
                Intrinsics.checkNotNullParameter(payload, "it");
                // Without the checked listener, so NATURAL is not sent back to the engine.
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(payload.natural);
                // Restored straight after, so later user clicks are sent again.
                checkbox.setOnCheckedChangeListener(checkListener);
                return Unit.INSTANCE;
            }
        }
        effectsClient.observe(
                NoiseSettingsSchema.PAYLOAD,
                new PayloadListener());

        return rootView;
    }
}
