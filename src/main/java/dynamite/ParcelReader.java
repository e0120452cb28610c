package dynamite;

import android.os.Parcel;

public final class ParcelReader {
    /**
     * Recycles the reply parcel once the binder has been read, so callers must not reuse it.
     */
    public static c3.a_2 readInterface(Parcel parcel) {
        c3.a_2 remote = c3.a_2.a_3.U(parcel.readStrongBinder());
        parcel.recycle();
        return remote;
    }
}
