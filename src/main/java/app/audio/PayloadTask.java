/*
 * Carries a level, a value and a payload to the audio thread, and hands them to the engine's
 * dispatcher there.
 */
package app.audio;

import engine.AudioEngine;

public final class PayloadTask implements AudioWorkerThread.WorkerTask {
    public final int level;
    public final int value;
    public final String payload;

    @Override
    public final void run(AudioEngine engine) {
        // Errors are logged here so they do not reach the thread's handler, which would replace
        // the worker.
        try {
            engine.dispatcher.dispatch(level, value, payload);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public PayloadTask(int level, int value, String payload) {
        this.level = level;
        this.value = value;
        this.payload = payload;
    }
}
