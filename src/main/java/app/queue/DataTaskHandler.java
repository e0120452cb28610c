package app.queue;

import android.os.Process;

/**
 * A named background thread, at the given process priority, running the tasks of its queue in
 * order until quit.
 */
public final class DataTaskHandler {
    public final TaskQueue queue = new TaskQueue();
    public final Thread thread;

    public DataTaskHandler(String name, final int priority) {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Set inside the new thread, so the priority applies to that thread only.
                Process.setThreadPriority(priority);
                queue.run();
            }
        }, name);
        // A daemon thread does not keep the JVM from exiting.
        this.thread.setDaemon(true);
        this.thread.start();
    }

    public final void quit() {
        // Taken under the queue's lock, so the worker cannot miss the signal between checking
        // running and waiting.
        queue.lock.lock();
        try {
            queue.running.set(false);
            queue.changed.signalAll();
        } finally {
            queue.lock.unlock();
        }
    }

    public final void dispose() {
        // Does not wait for the thread to end; a task already running finishes.
        quit();
    }
}
