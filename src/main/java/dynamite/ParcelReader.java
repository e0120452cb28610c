/*
 * Reads one binder from a reply parcel, turns it into an ObjectWrapper and recycles the parcel, so
 * callers must not use the parcel afterwards.
 */
package dynamite;

import android.os.Parcel;

import wrapper.ObjectWrapper;

public final class ParcelReader {
    public static ObjectWrapper readInterface(Parcel parcel) {
        ObjectWrapper remote = ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return remote;
    }
}
