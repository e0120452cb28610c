// Stand-in for an obfuscated Google Mobile Ads SDK internal: the source running ad loads (b times them).
package e3;

import java.util.concurrent.ScheduledExecutorService;

public class oc0 {
    public ScheduledExecutorService b;
}
