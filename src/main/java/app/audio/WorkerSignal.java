/*
 * Bundles the lock and condition the audio thread waits on, plus a notifier that wakes it.
 */
package app.audio;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class WorkerSignal {
    public final ReentrantLock lock;
    public final Condition condition;
    public final SignalNotifier notifier;

    public final class SignalNotifier {
        /**
         * signalAll requires holding the lock and otherwise throws IllegalMonitorStateException,
         * so the lock is taken around it.
         */
        public final void signal() {
            ReentrantLock lock = WorkerSignal.this.lock;
            lock.lock();

            try {
                WorkerSignal.this.condition.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }

    public WorkerSignal() {
        this.lock = new ReentrantLock();
        // The condition comes from the same lock, so waiting on it releases exactly that lock.
        Condition condition = this.lock.newCondition();
        this.condition = condition;
        this.notifier = new SignalNotifier();
    }
}
