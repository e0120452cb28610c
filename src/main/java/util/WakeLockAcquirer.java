package util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds the partial wake lock that keeps audio running with the screen off; AudioService acquires
 * it while playing and releases it when stopped or disabled.
 */
public final class WakeLockAcquirer {
    public boolean enabled;
    public final PowerManager.WakeLock wakeLock;

    public WakeLockAcquirer(Context context, int flags) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Partial: the CPU stays on while the screen may turn off. The tag names the lock in the
        // system's wake lock reports.
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Noise:AudioService");
        // Not reference counted: every playing change acquires, one release lets go.
        this.wakeLock.setReferenceCounted(false);
        this.enabled = true;
    }

    public final void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
