package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e3.m1_2;

/**
 * Binder proxy for the V2 loader, whose transaction codes differ from the V1 interface.
 */
public final class DynamiteLoaderV2Proxy extends m1_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    /**
     * Uses transaction code 2, and the argument order must match the remote side.
     */
    public final c3.a_2 loadModuleV2(c3.a_2 iObjectWrapper, String str, int i, c3.a_2 iObjectWrapper2) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.b(parcel, iObjectWrapper2);
        return ParcelReader.readInterface(O(2, parcel));
    }

    /**
     * Uses transaction code 3.
     */
    public final c3.a_2 createModuleContextV2(c3.a_2 iObjectWrapper, String str, int i, c3.a_2 iObjectWrapper2) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.b(parcel, iObjectWrapper2);
        return ParcelReader.readInterface(O(3, parcel));
    }
}
