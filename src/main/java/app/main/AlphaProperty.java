/*
 * Exposes NoiseColor's alpha as a Kotlin zero-argument property bound to one instance; get()
 * returns the double from getAlpha().
 */
package app.main;

import audio.noise.NoiseColor;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class AlphaProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((NoiseColor)this.receiver).getAlpha();
    }

    public AlphaProperty(NoiseColor noiseColor) {
        super(noiseColor, NoiseColor.class, "alpha", "getAlpha()D", 0);
    }
}
