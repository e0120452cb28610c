package app.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Posts tasks to the main thread while running; AudioService.onDestroy clears running under the
 * lock, after which posts are dropped.
 */
public final class MainTaskHandler {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean running = true;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable runnable) {
        // The check and the post happen under one lock, so no task is posted once running has been
        // cleared.
        lock.lock();
        try {
            if (running) {
                handler.post(runnable);
            }
        } finally {
            lock.unlock();
        }
    }
}
