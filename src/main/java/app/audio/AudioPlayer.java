/*
 * Plays a generated track on the audio thread and counts down a remaining time. Other threads call
 * start, stop and seekTo, which only set request fields under lock and signal the thread. update,
 * run by AudioWorkerThread on each pass, takes a snapshot of those requests, starts or pauses the
 * track, writes one buffer while playing, advances the countdown and reports whole-second
 * positions. Any failure releases the track and reports state -1.
 */
package app.audio;

import android.content.Context;
import android.os.SystemClock;

import engine.AudioEngine;
import engine.TrackFactory;

import audio.noise.NoiseEffectPrefs;
import audio.noise.NoiseSettingsPublisher;

import audio.track.SampleWriter;

public final class AudioPlayer implements SeekableAudioWorker {
    /**
     * Built with clock.remainingMs, which is -1 at that point, so a -1 position is reported at
     * once.
     */
    public final PositionReporter positionReporter;
    public AudioTrackPlayer player;
    public final AudioPlayerListener listener;
    public final Context context;
    /**
     * Guards signaler, shouldPlay, pendingUpdate and seekTo, the fields shared with callers on
     * other threads.
     */
    public final Object lock = new Object();
    public WorkerSignal.SignalNotifier signaler;
    /**
     * Stays 0 until resetPlayer sets it to -1; it is passed along with onWorkerChanged.
     */
    public int stateCode;
    /**
     * Last shouldPlay value seen by update; a difference marks a state change.
     */
    public boolean playing;
    /**
     * True makes the next getDelayMs() return 0, so the worker thread loops again at once.
     */
    public boolean ready = true;
    /**
     * Requested play state, set by start and stop.
     */
    public boolean shouldPlay;
    public final PlaybackClock clock = new PlaybackClock();
    /**
     * Set by every request; update copies it into ready and clears it.
     */
    public boolean pendingUpdate;
    /**
     * Pending seek target in ms, taken and cleared by update; null means no seek.
     */
    public Long seekTo;

    public AudioPlayer(Context context, AudioPlayerListener listener) {
        this.context = context;
        this.listener = listener;
        this.positionReporter = new PositionReporter(listener, clock.remainingMs);
    }

    @Override
    public void prepare(AudioEngine environment, WorkerSignal.SignalNotifier signaler) {
        // Stored under lock so that a start, stop or seekTo from another thread sees the notifier
        // and can wake the thread.
        synchronized (lock) {
            this.signaler = signaler;
        }

        // Building the track player from the engine's track factory and noise preferences can
        // fail; any Throwable leaves player null.
        try {
            TrackFactory factory = environment.trackFactory;
            NoiseEffectPrefs prefs = environment.noisePrefs;
            player = new AudioTrackPlayer(context, factory, new NoiseSettingsPublisher.NoiseSettingsPayload(prefs.volume, prefs.alpha, prefs.natural));
        } catch (Throwable tr) {
            tr.printStackTrace();
            player = null;
        }

        AudioTrackPlayer player = this.player;
        // Without a player, the failure is reported through resetPlayer; with one, the engine's
        // controlListener is pointed at the new player's listener so setting changes reach it.
        if (player == null) {
            resetPlayer();
        } else {
            NoiseEffectPrefs.SettingsListener listener = player.controlListener;
            environment.controlListener = null;
            environment.controlListener = listener;
        }
    }

    @Override
    public void update() {
        boolean desired;
        boolean stateChanged;
        boolean newReady;
        Long targetSeek;
        // Requests are read and cleared in one locked step, so a request that arrives during the
        // pass is kept for the next one.
        synchronized (lock) {
            desired = shouldPlay;
            if (playing != desired) {
                playing = desired;
                stateChanged = true;
            } else {
                stateChanged = false;
            }
            newReady = pendingUpdate;
            pendingUpdate = false;
            targetSeek = seekTo;
            seekTo = null;
        }

        // A pending request forces one immediate extra pass through getDelayMs().
        ready = newReady;

        if (stateChanged) {
            listener.onWorkerChanged(this, desired, stateCode);
        }

        AudioTrackPlayer trackPlayer = player;
        // With no track player, stop() turns the request back to not playing; if it was playing,
        // the next pass reports playing false.
        if (trackPlayer == null) {
            stop();
            return;
        }

        boolean wasPlaying = trackPlayer.playing;
        boolean newPlaying;
        // Starting the track: a failure releases it through resetPlayer and ends the pass.
        if (desired && !wasPlaying) {
            try {
                if (!wasPlaying) {
                    trackPlayer.playing = true;
                    trackPlayer.track.play();
                }
                newPlaying = true;
            }
            catch (Throwable tr) {
                tr.printStackTrace();
                resetPlayer();
                newPlaying = false;
            }
            if (!newPlaying) return;
        }

        // Pausing mirrors the start branch, and a failure also resets and returns.
        if (!desired && wasPlaying) {
            try {
                AudioTrackPlayer currentPlayer = player;
                if (currentPlayer != null) {
                    if (currentPlayer.playing) {
                        currentPlayer.playing = false;
                        currentPlayer.track.pause();
                    }
                }
                newPlaying = true;
            }
            catch (Throwable tr2) {
                tr2.printStackTrace();
                resetPlayer();
                newPlaying = false;
            }
            if (!newPlaying) return;
        }

        // While the track plays, ready forces the next delay to 0, so buffers are written on
        // back-to-back passes with no wait.
        if (trackPlayer.playing) {
            ready = true;
            SampleWriter writer = trackPlayer.writer;
            byte[] buffer = trackPlayer.buffer;
            writer.write(buffer, 0, buffer.length);
        }

        // A seek replaces the countdown value and restarts timing from now, so time before the
        // seek is not subtracted.
        if (targetSeek != null) {
            long value = targetSeek;
            clock.remainingMs = value;
            clock.reset();
        }

        if (desired) {
            // On a switch into playing, timing restarts so the time spent paused is not counted.
            if (stateChanged) {
                clock.reset();
            }

            boolean expired = false;
            // A negative remainingMs means no countdown. Example: 5000 ms left and 120 ms since
            // lastUptimeMs leaves 4880.
            if (clock.remainingMs >= 0L) {
                long nowMs = SystemClock.uptimeMillis();
                long deltaMs = nowMs - clock.lastUptimeMs;
                clock.lastUptimeMs = nowMs;
                clock.remainingMs = clock.remainingMs - deltaMs;
                expired = clock.remainingMs < 0L;
            }

            // Expiry requests a stop that takes effect on a later pass, through the usual
            // state-change path.
            if (expired) {
                stop();
            }
        }

        PositionReporter reporter = positionReporter;
        long remaining = clock.remainingMs;
        long nextPos;
        // The position is rounded down to whole seconds: 4880 gives 4000, and any negative value
        // gives -1. It is sent only when it differs from the last one, so a running countdown
        // reports about once per second.
        if (remaining < 0L) {
            nextPos = -1L;
        } else {
            nextPos = remaining / 1000L * 1000L;
        }

        if (nextPos != reporter.lastReported) {
            reporter.lastReported = nextPos;
            reporter.listener.onPosition(nextPos);
        }
    }

    /**
     * Records the target and wakes the thread; the value is applied on the next update.
     */
    @Override
    public void seekTo(long position) {
        WorkerSignal.SignalNotifier notifier;
        synchronized (lock) {
            seekTo = position;
            notifier = this.signaler;
            pendingUpdate = true;
        }
        if (notifier != null) {
            notifier.signal();
        }
    }

    /**
     * Same pattern as seekTo: until prepare stores a notifier no signal is sent, but the request
     * still waits in shouldPlay.
     */
    @Override
    public void start() {
        WorkerSignal.SignalNotifier notifier;
        synchronized (lock) {
            shouldPlay = true;
            notifier = this.signaler;
            pendingUpdate = true;
        }
        if (notifier != null) {
            notifier.signal();
        }
    }

    @Override
    public void stop() {
        WorkerSignal.SignalNotifier notifier;
        synchronized (lock) {
            shouldPlay = false;
            notifier = this.signaler;
            pendingUpdate = true;
        }
        if (notifier != null) {
            notifier.signal();
        }
    }

    /**
     * Returns 0 once after ready was set, otherwise 100 ms between passes.
     */
    @Override
    public int getDelayMs() {
        if (ready) {
            ready = false;
            return 0;
        }
        return 100;
    }

    /**
     * Failures while releasing are logged, and player is cleared either way.
     */
    @Override
    public void release() {
        try {
            AudioTrackPlayer current = player;
            if (current != null) {
                current.release();
            }
        }
        catch (Throwable tr) {
            tr.printStackTrace();
        }

        player = null;
    }

    @Override
    public void handleError(Throwable tr) {
        resetPlayer();
    }

    /**
     * Used on every failure path: releases the track, clears it and reports state -1 to the
     * listener.
     */
    public final void resetPlayer() {
        try {
            AudioTrackPlayer current = player;
            if (current != null) {
                current.release();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        player = null;

        stateCode = -1;
        listener.onState(stateCode);
    }

}
