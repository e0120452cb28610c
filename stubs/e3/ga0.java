// Stand-in for an obfuscated Google Mobile Ads SDK internal: a banner ad component (d its event listeners).
package e3;

import java.util.concurrent.Executor;

public interface ga0 {
    Events d();

    interface Events {
        void S(Object listener, Executor executor);
    }
}
