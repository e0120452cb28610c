/*
 * Connects callers to a background audio thread: the constructor wraps the given listeners, starts
 * an AudioWorkerThread and hands it a WorkerProvider whose factory builds AudioPlayer instances.
 * stopPlayer and startPlayer forward to the provider's current worker, or record the request in
 * the provider when no worker exists yet, so the worker built later starts in the requested state.
 * syncState replays the cached playing flag and a -1 position to the listener, then queues
 * DisposeAllAction for the audio thread.
 */
package app.audio;

import android.content.Context;

import app.handler.MainTaskHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import playback.PlaybackListener;

import java.util.concurrent.locks.Lock;

public final class AudioController {
    public final Context context;
    public final ThreadSafeListener listenerAdapter;
    public final AudioWorkerThread audioThread;
    public final WorkerProvider workerProvider;
    public final PlayerStateCache playerListener;

    public AudioController(Context context, MainTaskHandler mainTasksHandler, PlayerStateListener playerListener, PlaybackListener onFinish) {
        this.context = context;
        this.playerListener = new PlayerStateCache(playerListener);
        this.audioThread = new AudioWorkerThread(context, onFinish);
        // Player callbacks come from the audio thread; ThreadSafeListener posts each one to
        // mainTasksHandler, and the adapter then forwards it to the state cache.
        this.listenerAdapter = new ThreadSafeListener(mainTasksHandler, new PlayerListenerAdapter(this.playerListener) {});
        final class AudioPlayerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AudioPlayer(context, listenerAdapter);
            }

            public AudioPlayerFactory() {
                super(0);
            }
        }
        this.workerProvider = new WorkerProvider(new AudioPlayerFactory());
        // The factory is published under the worker signal's lock, and signalAll wakes the audio
        // thread, which may be waiting up to 100 s in NoOpWorker's delay; without the signal the
        // first AudioPlayer could be built only after that wait.
        WorkerSignal signaler = audioThread.signal;
        Lock lock = signaler.lock;
        lock.lock();
        try {
            audioThread.factory = workerProvider;
            signaler.condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void stopPlayer() {
        WorkerProvider provider = this.workerProvider;
        SeekableAudioWorker current;
        // The null check and the write to started share the provider's monitor, which createWorker
        // also holds, so a request cannot fall between reading a null worker and that worker being
        // built.
        synchronized (provider) {
            current = provider.worker;
            if (current == null) {
                provider.started = false;
                return;
            }
        }
        // stop() runs outside the monitor; AudioPlayer.stop only sets flags under its own lock and
        // signals the audio thread.
        current.stop();
    }

    public final void startPlayer() {
        WorkerProvider provider = this.workerProvider;
        SeekableAudioWorker current;
        synchronized (provider) {
            current = provider.worker;
            if (current == null) {
                provider.started = true;
                return;
            }
        }
        current.start();
    }

    /**
     * Calls the listener directly on the calling thread, with the cached playing flag and a
     * position of -1.
     */
    public final void syncState() {
        PlayerStateCache state = this.playerListener;
        state.listener.onPlayingChanged(state.playing);
        state.listener.onPositionChanged(-1L);
        // Republishing the settings runs on the audio thread.
        audioThread.enqueue(DisposeAllAction.instance);
    }
}
