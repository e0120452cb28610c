/*
 * Wraps a remote IBinder as an ObjectWrapper under the same descriptor as the stub.
 */
package wrapper;

import android.os.IBinder;

import internal.BinderProxyBase;

public final class RemoteObjectWrapper extends BinderProxyBase implements ObjectWrapper {
    public RemoteObjectWrapper(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }

}
