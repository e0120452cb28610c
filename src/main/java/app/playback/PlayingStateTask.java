/*
 * Records a new playing flag on a TrackInfo and then notifies each listener of the state change;
 * with MediaSessionController subscribed, this republishes the session's playback state as playing
 * or paused.
 */
package app.playback;

import java.util.Iterator;

public final class PlayingStateTask implements Runnable
{
    public final TrackInfo info;
    public final boolean playing;
    
    public PlayingStateTask(final TrackInfo info, final boolean playing) {
        this.info = info;
        this.playing = playing;
    }
    
    @Override
    public final void run() {
        final TrackInfo info = this.info;
        info.playing = this.playing;
        final Iterator<TrackInfo.Listener> iterator = info.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onTrackStateChanged(this.info);
        }
    }
}
