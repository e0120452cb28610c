package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e3.m1_2;

/**
 * Binder proxy for the loader interface, where every call sends a fixed transaction code.
 */
public final class DynamiteLoaderProxy extends m1_2 {
    /**
     * Uses transaction code 7, and the arguments must be written in exactly this order for the
     * remote side to read them.
     */
    public final c3.a_2 loadModuleVersioned(c3.a_2 iObjectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        // The reply parcel is recycled inside readInterface.
        return ParcelReader.readInterface(O(7, parcel));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    /**
     * Uses transaction code 2.
     */
    public final c3.a_2 loadModule(c3.a_2 iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ParcelReader.readInterface(O(2, parcel));
    }

    /**
     * Uses transaction code 4.
     */
    public final c3.a_2 createModuleContext(c3.a_2 iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ParcelReader.readInterface(O(4, parcel));
    }

    /**
     * Uses transaction code 8, and the second wrapper is written after the int.
     */
    public final c3.a_2 loadModuleWithPair(c3.a_2 iObjectWrapper, String str, int i, c3.a_2 iObjectWrapper2) throws RemoteException {
        Parcel parcel = U();
        i3.b_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        i3.b_2.b(parcel, iObjectWrapper2);
        return ParcelReader.readInterface(O(8, parcel));
    }
}
