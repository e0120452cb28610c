/*
 * Holds one shared pool that has no core threads, at most one worker and an unbounded queue, so
 * submitted tasks wait in the queue and run one at a time in order.
 */
package consent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundExecutor {

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    /**
     * Supplies the number suffix for worker thread names, starting at 1.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * An idle worker ends after one second, and the next task starts a new thread through
     * BackgroundThreadFactory.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(), BackgroundThreadFactory.INSTANCE);
}
