/*
 * Placeholder worker that ignores every call; its 100000 ms delay lets the audio thread sleep up
 * to 100 s per pass until a signal wakes it.
 */
package app.audio;

import engine.AudioEngine;

public final class NoOpWorker implements SeekableAudioWorker {
    /**
     * The listener argument is not kept.
     */
    public NoOpWorker(AudioPlayerListener audioPlayerListener) {
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public int getDelayMs() {
         return 100000;
    }

    @Override
    public void prepare(AudioEngine session, WorkerSignal.SignalNotifier signaler) {
    }

    @Override
    public void release() {
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void update() {

    }
}
