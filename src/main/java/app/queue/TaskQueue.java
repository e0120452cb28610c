package app.queue;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tasks waiting for the data thread. Adders signal changed; the thread signals it again after
 * taking a task, so callers waiting for room wake up.
 */
public final class TaskQueue implements Runnable {
    public final Lock lock = new ReentrantLock();
    public final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
    public final Condition changed = lock.newCondition();
    public final AtomicBoolean running = new AtomicBoolean(true);

    @Override
    public void run() {
        while (true) {
            Runnable task;
            lock.lock();
            try {
                // The condition is checked again after every wakeup, including interrupts.
                while (running.get() && tasks.isEmpty()) {
                    try {
                        changed.await();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // After quit, tasks still queued are dropped, not run.
                if (!running.get()) {
                    return;
                }
                task = tasks.removeFirst();
                changed.signalAll();
            } finally {
                lock.unlock();
            }
            try {
                // Runs outside the lock, so adders are not blocked. Any Throwable is printed, and
                // the loop goes on.
                task.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
