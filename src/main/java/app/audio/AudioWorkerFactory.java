/*
 * Supplies a new worker for the audio thread to switch to.
 */
package app.audio;

public interface AudioWorkerFactory {
    AudioWorker createWorker();
}
