package consent2;

/**
 * Synchronous: runs the task on the caller's thread.
 */
public final class DirectExecutor implements RunnableExecutor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
