/*
 * Declares an IInterface type and an abstract binder stub under one interface descriptor.
 * asInterface turns an IBinder into an ObjectWrapper: the in-process object when
 * queryLocalInterface finds one, otherwise a RemoteObjectWrapper proxy.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import ipc.BinderStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends BinderStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            // Must match the string used in asInterface and RemoteObjectWrapper, because
            // queryLocalInterface looks objects up by this descriptor.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        // Returns the local implementation when the binder lives in this process, otherwise a proxy to it.
        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                // A null binder returns null despite the annotation.
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new RemoteObjectWrapper(binder);
        }
    }
}
