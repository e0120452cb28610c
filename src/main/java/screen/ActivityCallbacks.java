package screen;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Activity result and permission listeners, each keyed by its request code.
 */
public final class ActivityCallbacks {
    /**
     * One listener per request code; putting a code again replaces the earlier listener.
     */
    public final SparseArray<ResultListener> resultListeners = new SparseArray<>();
    public final SparseArray<PermissionListener> permissionListeners = new SparseArray<>();

    public interface ResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionListener {
        void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
