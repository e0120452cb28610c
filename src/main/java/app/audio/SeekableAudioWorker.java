/*
 * Adds the control calls that other threads make on a worker: seek, start and stop.
 */
package app.audio;

public interface SeekableAudioWorker extends AudioWorker {
    void seekTo(long position);

    void start();

    void stop();
}
