package app.audio;

import engine.AudioEngine;

import app.json.Task;

import java.util.Iterator;

/**
 * Runs every source on the audio thread, so sources are never touched concurrently.
 */
public final class DisposeAllAction implements AudioWorkerThread.WorkerTask {
    public static final DisposeAllAction instance = new DisposeAllAction();

    @Override
    public final void run(AudioEngine it) {
        Iterator<Task> iterator = it.sources.iterator();

        while (iterator.hasNext()) {
            Task source = iterator.next();
            source.execute();
        }
    }
}
