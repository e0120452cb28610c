/*
 * Fills a TrackInfo from a noise level. A GradientColor built from the level supplies the title
 * text and a blended colour, which is drawn into an icon bitmap used as artwork, and then every
 * listener is told the track has loaded.
 */
package app.playback;

import android.content.Context;
import android.graphics.Bitmap;

import app.util3.WireFormat;
import app.main.GradientColor;

import java.util.Iterator;

public final class LoadNoiseTask implements Runnable
{
    public final TrackInfo info;
    public final double noiseLevel;
    
    public LoadNoiseTask(final TrackInfo info, final double noiseLevel) {
        this.info = info;
        this.noiseLevel = noiseLevel;
    }
    
    @Override
    public final void run() {
        final TrackInfo info = this.info;
        final double noiseLevel = this.noiseLevel;
        final GradientColor gradientColor = new GradientColor(noiseLevel);
        // All fields are set before the listeners below run, so MediaSessionController sees loaded
        // as true and publishes real metadata instead of clearing it.
        info.loaded = true;
        info.title = new StringBuilder("Noise Color: ").append(gradientColor.getDescription()).toString();
        info.artist = "";
        final Context context = info.context;
        final int color = gradientColor.getBlendedColor();
        Bitmap artwork;
        try {
            artwork = WireFormat.createIconBitmap(context, color);
        }
        catch (Throwable t) {
            t.printStackTrace();
            artwork = null;
        }
        info.artwork = artwork;
        final Iterator<TrackInfo.Listener> iterator = info.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onTrackLoaded(info);
        }
    }
}
