/*
 * Client-side proxy for a remote module loader interface. Each method takes a parcel from U(),
 * writes its arguments in a fixed order, passes the parcel with a code to O, and reads back one
 * ObjectWrapper through ParcelReader, which also recycles the reply parcel.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import internal.BinderProxyBase;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderProxy extends BinderProxyBase {
    /**
     * Writes the wrapper, the string, the flag as 1 or 0, then the long, and sends them with code
     * 7.
     */
    public final ObjectWrapper loadModuleVersioned(ObjectWrapper iObjectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return ParcelReader.readInterface(O(7, parcel));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string passed to the base names the remote interface; the write order in
        // each method must match what that interface reads.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final ObjectWrapper loadModule(ObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ParcelReader.readInterface(O(2, parcel));
    }

    public final ObjectWrapper createModuleContext(ObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ParcelReader.readInterface(O(4, parcel));
    }

    /**
     * Same as loadModule with a second wrapper appended, sent with code 8.
     */
    public final ObjectWrapper loadModuleWithPair(ObjectWrapper iObjectWrapper, String str, int i, ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.b(parcel, iObjectWrapper2);
        return ParcelReader.readInterface(O(8, parcel));
    }
}
