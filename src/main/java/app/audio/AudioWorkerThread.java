/*
 * Runs one daemon thread that drives a single AudioWorker at a time and executes queued tasks.
 * Other threads hand over a factory or enqueue tasks under WorkerSignal's lock and signal its
 * condition. In runTasks, the thread updates the worker, waits up to the worker's delay, swaps in
 * a newly created worker, and runs the drained tasks outside the lock. An exception from a pass
 * goes to the worker's handleError, and a NoOpWorker takes its place.
 */
package app.audio;

import android.content.Context;

import engine.AudioEngine;

import playback.PlaybackListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class AudioWorkerThread {
    /**
     * Read under signal.lock by the thread; both loops end once it is false.
     */
    public boolean running;
    /**
     * Used by the audio thread; starts as a NoOpWorker.
     */
    public AudioWorker worker;
    public final WorkerSignal signal;
    public final PlaybackListener listener;
    /**
     * Written under signal.lock by other threads; the thread uses it once and then clears it.
     */
    public AudioWorkerFactory factory;
    /**
     * Guarded by signal.lock and drained into a local list on each pass.
     */
    public final List<WorkerTask> pendingTasks;

    /**
     * Adding and signalling under the lock wakes a thread that is in await, so the task runs in
     * the current pass instead of after the worker's delay.
     */
    public final void enqueue(WorkerTask action) {
        Lock lock = signal.lock;
        lock.lock();

        try {
            pendingTasks.add(action);
            Condition condition = signal.condition;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs passes until running is false; any Throwable escapes to the thread's outer loop.
     */
    public final void runTasks(AudioEngine env) {
        boolean running = this.running;

        List<WorkerTask> runnableTasks = new ArrayList<>();
        AudioWorker nextWorker = null;

        while (running) {
            // The engine's controlListener is cleared before the old worker is released, so the
            // engine no longer routes to it; the new worker's prepare may install its own.
            if (nextWorker != null) {
                env.controlListener = null;
                this.worker.release();
                this.worker = nextWorker;
                nextWorker.prepare(env, this.signal.notifier);
            }

            this.worker.update();
            // The delay is read right after update, so a worker can ask for an immediate next pass
            // by returning 0.
            long delay = this.worker.getDelayMs();
            Lock lock = this.signal.lock;
            lock.lock();

            try {
                AudioWorkerFactory factory = this.factory;

                // The factory is asked for a worker on each pass until it returns one. That pass
                // skips the wait, and the swap happens at the top of the next iteration.
                if (factory != null) {
                    nextWorker = factory.createWorker();
                } else {
                    nextWorker = null;
                }

                if (nextWorker == null) {
                    // A delay of 0 skips waiting; otherwise await returns on a signal, on timeout
                    // or spuriously. Example: NoOpWorker's 100000 waits up to 100 s.
                    if (delay > 0L) {
                        try {
                            Condition condition = this.signal.condition;
                            condition.await(delay, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            // An interrupt is logged, and the loop carries on.
                            e.printStackTrace();
                        }
                    }
                } else {
                    this.factory = null;
                }

                // Tasks are copied out and the queue is cleared while locked, then run after
                // unlock, so enqueue never blocks on a running task.
                if (!this.pendingTasks.isEmpty()) {
                    List<WorkerTask> taskQueue = this.pendingTasks;
                    runnableTasks.addAll(taskQueue);
                    taskQueue.clear();
                }

                // Refreshed under the lock for the loop test.
                running = this.running;
            } finally {
                lock.unlock();
            }

            if (!runnableTasks.isEmpty()) {
                Iterator<WorkerTask> iterator = runnableTasks.iterator();

                while (iterator.hasNext()) {
                    WorkerTask task = iterator.next();
                    task.run(env);
                }

                runnableTasks.clear();
            }
        }

        // On exit the engine hook is removed first, then the current worker is released.
        env.controlListener = null;
        this.worker.release();
    }

    public AudioWorkerThread(Context context, PlaybackListener listener) {
        this.listener = listener;
        this.signal = new WorkerSignal();
        this.running = true;
        // A NoOpWorker keeps the first passes waiting until a factory arrives.
        this.worker = new NoOpWorker(null);
        this.pendingTasks = new ArrayList<>();
        Thread workerThread = new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // A failure to raise the priority is only logged.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // The engine is created on the audio thread and kept across restarts of runTasks.
                AudioEngine environment = new AudioEngine(context, listener);

                while (true) {
                    Lock lock = signal.lock;
                    lock.lock();
                    boolean stillRunning;

                    try {
                        stillRunning = running;
                    } finally {
                        lock.unlock();
                    }

                    if (!stillRunning) {
                        return;
                    }

                    // A Throwable from runTasks is logged, the engine hook is cleared, and the
                    // worker is told of the error and replaced by a NoOpWorker; the loop then
                    // calls runTasks again.
                    try {
                        runTasks(environment);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        environment.controlListener = null;
                        worker.handleError(throwable);
                        worker = new NoOpWorker(null);
                    }
                }
            }
        }, "AudioThread");
        // As a daemon, the thread does not keep the process alive.
        workerThread.setDaemon(true);
        workerThread.start();
    }

    /**
     * Work run on the audio thread with its AudioEngine, between worker passes.
     */
    public interface WorkerTask {
        void run(AudioEngine engine);
    }
}
