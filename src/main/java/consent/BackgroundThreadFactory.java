/*
 * Creates the worker threads for BackgroundExecutor. Each name is a fixed prefix plus the next
 * value of that executor's shared counter, so the first thread gets suffix 1 and the next gets 2.
 */
package consent;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

    public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

    BackgroundThreadFactory() {
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final StringBuilder append = new StringBuilder().append("ConsentBackgroundQueue-");
        final BackgroundExecutor instance = BackgroundExecutor.INSTANCE;
        // getAndIncrement keeps each name unique even when threads are created at the same time.
        final Thread thread = new Thread(runnable, append.append(
                                                                           BackgroundExecutor.threadCounter.getAndIncrement())
                                                                   .toString());
        // Non-daemon, so a running task keeps the JVM alive.
        thread.setDaemon(false);
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
