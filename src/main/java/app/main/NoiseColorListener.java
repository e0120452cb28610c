/*
 * Handles taps on the noise-type button by stepping to the next theme color. It finds the noise
 * color with the highest weight at the current slider position and moves one place forward in
 * ThemeColor.VALUES. It then announces the choice in a snackbar and sets and commits the slider to
 * that color's alpha.
 */
package app.main;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.galratec.noise.R;

import app.effects.ui.ColorEffect;
import audio.noise.NoiseColor;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class NoiseColorListener implements View.OnClickListener {
    public final ColorEffect.ValueCallbackHolder holder;
    public final MainController env;
    public final MaterialButton button;

    public NoiseColorListener(ColorEffect.ValueCallbackHolder holder, MainController env, MaterialButton button) {
        this.holder = holder;
        this.env = env;
        this.button = button;
    }

    public final void onClick(View view) {

        float percent = ColorEffect.getSlider(holder.effectView).getValue();
        ThemeColor none = ThemeColor.NONE;
        // Pick the noise color with the highest weight for the current slider value.
        Iterator<Pair<NoiseColor, Double>> weights = NoiseColor.LOOKUP.weightsFor(percent).iterator();
        Pair<NoiseColor, Double> pair;
        // An empty weight list leaves pair null, and the checkNotNull below then throws.
        if (!weights.hasNext()) {
            pair = null;
        } else {
            pair = weights.next();
            if (weights.hasNext()) {
                double maxWeight = ((Number) pair.getSecond()).doubleValue();
                do {
                    Pair<NoiseColor, Double> next = weights.next();
                    double weight = ((Number) next.getSecond()).doubleValue();
                    // The strict comparison keeps the earliest pair on ties; for example, weights
                    // 0.5, 0.5, 0.2 pick the first pair.
                    if (Double.compare(maxWeight, weight) < 0) {
                        pair = next;
                        maxWeight = weight;
                    }
                } while (weights.hasNext());
            }
        }
        Intrinsics.checkNotNull(pair);
        NoiseColor noiseColor = (NoiseColor) pair.getFirst();
        ThemeColor none1 = ThemeColor.NONE;
        Iterator<ThemeColor> iterator = ThemeColor.VALUES.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // If no theme color matches this noise color, the index is -1, so the next step
                // lands on index 0.
                i = -1;
                break;
            }
            if (iterator.next().paletteType == noiseColor) {
                break;
            }
            ++i;
        }
        ThemeColor none2 = ThemeColor.NONE;

        // Wraps past the end: with three values, index 2 moves to (2 + 1) % 3 = 0.
        ThemeColor t = ThemeColor.VALUES.get((i + 1) %  ThemeColor.VALUES.size());
        String message = "Noise Color: " + t.label;
        Snackbar snackbar = Snackbar.make(env.mainContent, message, Snackbar.LENGTH_SHORT);
        // The action adds an OK button. Its listener does nothing, and the snackbar dismisses
        // itself when the action is tapped.
        snackbar.setAction(R.string.ok, SnackbarDismissListener.INSTANCE);
        // The anchor makes the snackbar appear above the button instead of covering it.
        snackbar.setAnchorView(button);
        snackbar.show();


        float alpha = (float) ((Number) t.alpha.get()).doubleValue();
        ColorEffect.getSlider(holder.effectView).setValue(alpha);
        ColorEffect.commitSliderValue(holder.effectView);
    }
}
