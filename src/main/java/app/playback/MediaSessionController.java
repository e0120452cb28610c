/*
 * Connects a TrackInfo to an Android media session. The constructor configures the session, routes
 * its play, pause and stop callbacks as tasks onto the main handler, and subscribes to the
 * TrackInfo so that load events refresh the metadata and state events refresh the playback state.
 * The initial state and metadata are pushed before the session is made active, so it does not
 * start without them.
 */
package app.playback;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

import app.audio.AudioController;
import app.handler.MainTaskHandler;

import com.galratec.noise.R;

public final class MediaSessionController
{
    public final MainTaskHandler mainHandler;
    public final AudioController player;
    public final MediaSessionCompat mediaSession;
    public final PlaybackStateCompat.Builder stateBuilder;
    
    public final void updateMetadata(final TrackInfo trackInfo) {
        // An unloaded track clears the metadata with null, so no stale artist, title or artwork is
        // shown before the track is loaded.
        if (!trackInfo.loaded) {
            this.mediaSession.setMetadata(null);
        }
        else {
            final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, trackInfo.artist);
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackInfo.title);
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, trackInfo.artwork);
            this.mediaSession.setMetadata(builder.build());
        }
    }
    
    public final void updatePlaybackState(final TrackInfo trackInfo) {
        // Only two states are reported: anything that is not playing, including a stop, is
        // reported as paused.
        final int state = trackInfo.playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // The shared builder keeps the action mask set in the constructor, so each rebuilt state
        // still advertises stop, pause and play.
        final PlaybackStateCompat.Builder builder = this.stateBuilder;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // No track position is kept, so the position is reported as unknown; the elapsedRealtime
        // stamp tells readers when this state took effect.
        builder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, elapsedRealtime);
        this.mediaSession.setPlaybackState(builder.build());
    }
    
    public MediaSessionController(final Service service, final MainTaskHandler mainHandler, final TrackInfo trackInfo, final AudioController player) {
        this.mainHandler = mainHandler;
        this.player = player;
        final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        // Stop, pause, play and play/pause actions
        stateBuilder.setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE);
        this.stateBuilder = stateBuilder;
        final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // Session callbacks only post tasks, so starting and stopping the player from the
                // session happens on the main handler.
                MediaSessionController.this.mainHandler.post(new PlayTask(MediaSessionController.this));
            }
            
            @Override
            public void onPause() {
                // Pause and stop both end in stopPlayer through their tasks.
                MediaSessionController.this.mainHandler.post(new PauseTask(MediaSessionController.this));
            }
            
            @Override
            public void onStop() {
                MediaSessionController.this.mainHandler.post(new StopTask(MediaSessionController.this));
            }
        };
        final ComponentName componentName = new ComponentName(service, MediaButtonReceiver.class);
        final Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.setComponent(componentName);
        // Media button presses are sent as broadcasts to MediaButtonReceiver through this
        // PendingIntent with request code 0; the same intent is later set as the session's button
        // receiver.
        final PendingIntent broadcast = PendingIntent.getBroadcast(service, 0, intent, 0);
        final String string = service.getString(R.string.app_name);
        this.mediaSession = new MediaSessionCompat(service, string, componentName, broadcast);
        this.mediaSession.setCallback(mediaSessionCallback, null);
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        this.mediaSession.setMediaButtonReceiver(broadcast);
        // Volume keys act on the local music stream while this session is active.
        this.mediaSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
        final TrackInfo.Listener trackInfoListener = new TrackInfo.Listener() {
            @Override
            public void onTrackLoaded(final TrackInfo trackInfo) {
                MediaSessionController.this.updateMetadata(trackInfo);
            }
            
            @Override
            public void onTrackStateChanged(final TrackInfo trackInfo) {
                MediaSessionController.this.updatePlaybackState(trackInfo);
            }
        };
        // From here on, each load or state notification on the TrackInfo updates this session.
        trackInfo.listeners.add(trackInfoListener);
        this.updatePlaybackState(trackInfo);
        this.updateMetadata(trackInfo);
        this.mediaSession.setActive(true);
    }
}
