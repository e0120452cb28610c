// Stand-in for an obfuscated Google Mobile Ads SDK internal: the executors.
package e3;

import java.util.concurrent.Executor;

public final class e30 {
    public static final Executor f = Runnable::run;
}
