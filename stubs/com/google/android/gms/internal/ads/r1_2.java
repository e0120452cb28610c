// Stand-in for an obfuscated Google Mobile Ads SDK internal: the Futures helpers; without the ads SDK only immediate futures are made.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import e3.db1;

public final class r1_2 {
    /** A future already holding the value. */
    public static db1 a(Object value) {
        s1_2<Object> future = new s1_2<>();
        future.value = value;
        future.e.run();
        return future;
    }

    /** Transforms the future's result with the function on the executor; not available here. */
    public static db1 k(db1 future, Object function, Executor executor) {
        return new a8<>(new UnsupportedOperationException("Futures are not transformed without the ads SDK"));
    }

    /** Times the future out; not available here. */
    public static db1 i(db1 future, long timeout, TimeUnit unit, ScheduledExecutorService executor) {
        return new a8<>(new UnsupportedOperationException("Futures are not timed out without the ads SDK"));
    }
}
