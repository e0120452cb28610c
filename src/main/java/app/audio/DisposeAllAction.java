package app.audio;

import engine.AudioEngine;

import app.json.Task;

import java.util.Iterator;

/**
 * Runs every publisher on the audio thread, so publishers are never touched concurrently.
 */
public final class DisposeAllAction implements AudioWorkerThread.WorkerTask {
    public static final DisposeAllAction instance = new DisposeAllAction();

    @Override
    public final void run(AudioEngine engine) {
        Iterator<Task> iterator = engine.publishers.iterator();

        while (iterator.hasNext()) {
            Task publisher = iterator.next();
            publisher.execute();
        }
    }
}
