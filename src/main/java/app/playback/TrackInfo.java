/*
 * Holds the mutable state of the current track, shared by the playback tasks. Loaders and state
 * tasks write its fields and then call each Listener, and MediaSessionController is one such
 * listener. It starts unloaded and not playing, with an empty artist and title and no artwork.
 */
package app.playback;

import android.content.Context;
import android.graphics.Bitmap;

import app.handler.MainTaskHandler;
import app.queue.DataTaskHandler;

import java.util.ArrayList;
import java.util.List;

public final class TrackInfo
{
    public final Context context;
    public final MainTaskHandler mainHandler;
    public final List<Listener> listeners;
    public boolean playing;
    public String artist;
    public String title;
    public boolean loaded;
    public Bitmap artwork;
    
    public TrackInfo(final Context context, final DataTaskHandler dataTaskHandler, final MainTaskHandler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
        this.listeners = new ArrayList<Listener>();
        this.artist = "";
        this.title = "";
    }
    
    public interface Listener
    {
        void onTrackLoaded(final TrackInfo info);
        
        void onTrackStateChanged(final TrackInfo info);
    }
}
