package components;

import java.util.List;

import app.effects.ui.ColorEffect;
import app.effects.ui.NaturalEffect;
import app.effects.ui.VolumeEffect;
import core.EffectBase;
import kotlin.collections.CollectionsKt;
import providers.Provider;

/**
 * The settings panel's controls in display order; holderProvider hands out the colour control's
 * value callback holder.
 */
public final class EffectComponents {
    public final List<EffectBase> effects;
    public final Provider<ColorEffect.ValueCallbackHolder> holderProvider;

    public EffectComponents(final ColorEffect colorEffect, VolumeEffect volumeEffect, NaturalEffect naturalEffect) {
        // The panel adds the views in this order.
        this.effects = CollectionsKt.listOf(new EffectBase[]{colorEffect, volumeEffect, naturalEffect});
        this.holderProvider = new Provider<ColorEffect.ValueCallbackHolder>() {
            @Override
            public ColorEffect.ValueCallbackHolder get() {
                // Reads the field at each call rather than once at construction.
                return colorEffect.state;
            }
        };
    }
}
