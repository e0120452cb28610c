/*
 * Contract the audio thread drives: prepare on switch-in, update each pass, getDelayMs for the
 * wait, then release or handleError.
 */
package app.audio;

import engine.AudioEngine;

public interface AudioWorker {
    int getDelayMs();
    void prepare(AudioEngine session, WorkerSignal.SignalNotifier signaler);
    void release();
    void update();
    void handleError(Throwable error);
}
