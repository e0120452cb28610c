/*
 * Builds SeekableAudioWorkers for the audio thread and remembers the last start or stop request
 * made before a worker exists. All of its state is guarded by this object's monitor, which
 * AudioController also takes.
 */
package app.audio;

import kotlin.jvm.functions.Function0;

public final class WorkerProvider implements AudioWorkerFactory {

    public final Function0<SeekableAudioWorker> factory;
    /**
     * Applied to each new worker in createWorker.
     */
    public boolean started;
    /**
     * Starts at -1, which AudioPlayer treats as no countdown.
     */
    public long pendingSeekPosition;
    public SeekableAudioWorker worker;

    public WorkerProvider(Function0<? extends SeekableAudioWorker> factory) {
        this.factory = (Function0<SeekableAudioWorker>) factory;
        // Set under the monitor so that other threads that take it see these values.
        synchronized (this) {
            this.started = false;
            this.pendingSeekPosition = -1L;
            this.worker = null;
        }
    }

    @Override
    public AudioWorker createWorker() {
        synchronized (this) {
            // A new worker is built on every call, receives the recorded start or stop and the
            // seek, and becomes the one AudioController routes calls to.
            SeekableAudioWorker worker = this.factory.invoke();
            if (this.started) {
                worker.start();
            } else {
                worker.stop();
            }

            worker.seekTo(this.pendingSeekPosition);
            this.worker = worker;
            return worker;
        }
    }
}
