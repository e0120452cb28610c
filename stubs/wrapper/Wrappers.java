// Stand-in for the Play services ObjectWrapper.unwrap.
package wrapper;

import android.os.IBinder;

public final class Wrappers {
    /** The object a local wrapper holds; a wrapper from another process can't be unwrapped. */
    public static Object unwrap(ObjectWrapper wrapper) {
        IBinder binder = wrapper.asBinder();
        if (binder instanceof c3.b_2) {
            return ((c3.b_2<?>) binder).a;
        }
        throw new IllegalArgumentException("Could not unwrap a remote wrapper");
    }
}
