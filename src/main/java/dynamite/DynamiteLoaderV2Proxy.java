/*
 * Proxy for the second version of the loader interface. Both methods write a wrapper, a string, an
 * int and a second wrapper in that order, and differ only in the code passed to O, 2 or 3.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import internal.BinderProxyBase;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderV2Proxy extends BinderProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        // The descriptor string names the remote interface these calls target.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final ObjectWrapper loadModuleV2(ObjectWrapper iObjectWrapper, String str, int i, ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.b(parcel, iObjectWrapper2);
        return ParcelReader.readInterface(O(2, parcel));
    }

    public final ObjectWrapper createModuleContextV2(ObjectWrapper iObjectWrapper, String str, int i, ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.b(parcel, iObjectWrapper2);
        return ParcelReader.readInterface(O(3, parcel));
    }
}
