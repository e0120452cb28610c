/*
 * Holds the noise settings volume, alpha and natural. They are loaded from a private per-package
 * SharedPreferences file when the object is constructed and written back by save. The updaters set
 * a field, call the listener, then call save; the publisher built here reads the same fields when
 * it runs.
 */
package audio.noise;

import android.content.Context;
import android.content.SharedPreferences;

import host.Host;
import kotlin.jvm.internal.Intrinsics;

public final class NoiseEffectPrefs {

    public final SharedPreferences prefs;
    public final NoiseSettingsPublisher publisher;

    public double volume;
    public double alpha;
    public boolean natural;
    public final SettingsListener listener;

    public NoiseEffectPrefs(Context context, SettingsListener listener, Host host) {

        this.listener = listener;
        this.publisher = new NoiseSettingsPublisher(this, host);

        String suffix = ".AudioService.NoiseEffect";

        this.prefs = context.getSharedPreferences(context.getPackageName() + suffix, Context.MODE_PRIVATE);

        // Defaults used when a key is absent: volume 1.0, alpha 0.0, natural true.
        this.volume = 1.0;
        this.natural = true;

        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");

        // Doubles are stored as raw long bits because SharedPreferences has no double type;
        // reading and writing must use the same encoding.
        this.volume = Double.longBitsToDouble(prefs.getLong("volume", Double.doubleToRawLongBits(volume)));
        this.alpha = Double.longBitsToDouble(prefs.getLong("alpha", Double.doubleToRawLongBits(alpha)));
        this.natural = prefs.getBoolean("natural", this.natural);
    }

    public final void save() {

        try {
            SharedPreferences.Editor editor = this.prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");

            editor = editor.putLong("volume", Double.doubleToRawLongBits(this.volume));
            Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit().putDouble(\"volume\", volume)");

            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putLong("alpha", Double.doubleToRawLongBits(this.alpha)).putBoolean("natural", this.natural).apply();
        } catch (Throwable error) {

            error.printStackTrace();
        }
    }

    public interface SettingsListener {

        void onNaturalChanged(boolean natural);

        void onVolumeChanged(double volume);

        void onAlphaChanged(double alpha);
    }

}
