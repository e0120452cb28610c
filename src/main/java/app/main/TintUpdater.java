/*
 * Receives the color effect's value as a number and tints the noise button's background with the
 * blended gradient color for that value. ColorStateList.valueOf applies that single color to every
 * button state.
 */
package app.main;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TintUpdater extends Lambda implements Function1 {
    public final MaterialButton button;

    public TintUpdater(MaterialButton button) {
        super(1);
        this.button = button;
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted and narrowed to float; for example, a Double of 0.25 becomes
        // 0.25f.
        float alpha = ((Number) value).floatValue();
        MaterialButton button = this.button;
        Intrinsics.checkNotNullExpressionValue(button, "button");
        button.setBackgroundTintList(ColorStateList.valueOf(new GradientColor(alpha).getBlendedColor()));
        return Unit.INSTANCE;
    }

}
