package app.audio;

import engine.AudioEngine;

import playback.SoundSource;

import java.util.Iterator;

/**
 * Disposes every source on the audio thread, so sources are never touched concurrently.
 */
public final class DisposeAllAction implements AudioWorkerThread.WorkerTask {
    public static final DisposeAllAction instance = new DisposeAllAction();

    @Override
    public final void run(AudioEngine it) {
        Iterator<SoundSource> iterator = it.sources.iterator();

        while (iterator.hasNext()) {
            SoundSource source = iterator.next();
            source.dispose();
        }
    }
}
