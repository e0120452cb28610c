/*
 * Runs a task. DirectExecutor runs it on the caller's thread.
 */
package consent2;

public interface RunnableExecutor {
    void execute(Runnable task);
}
