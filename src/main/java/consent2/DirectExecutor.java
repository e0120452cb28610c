package consent2;

import com.galratec.musicplayer.MainActivity;

/**
 * Synchronous. Every task must be a MainActivity.ActivityRunnable, or the cast throws.
 */
public final class DirectExecutor implements RunnableExecutor {
    @Override
    public void execute(Runnable runnable) {
        ((MainActivity.ActivityRunnable) runnable).run();
    }
}
