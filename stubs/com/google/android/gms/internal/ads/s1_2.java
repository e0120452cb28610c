// Stand-in for an obfuscated Google Mobile Ads SDK internal: a SettableFuture (e holds its listeners).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import e3.db1;

public class s1_2<V> implements db1 {
    public final Listeners e = new Listeners();
    public Object value;

    public final boolean c(Throwable throwable) {
        if (e.done) {
            return false;
        }
        e.run();
        return true;
    }

    /** The listeners run once the future is done. */
    public static final class Listeners {
        private final ArrayList<Runnable> runnables = new ArrayList<>();
        private final ArrayList<Executor> executors = new ArrayList<>();
        boolean done;

        public void b(Runnable runnable, Executor executor) {
            if (done) {
                executor.execute(runnable);
                return;
            }
            runnables.add(runnable);
            executors.add(executor);
        }

        void run() {
            done = true;
            for (int i = 0; i < runnables.size(); i++) {
                executors.get(i).execute(runnables.get(i));
            }
            runnables.clear();
            executors.clear();
        }
    }
}
