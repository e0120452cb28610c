// Stand-in for the Play services SafeParcelWriter.
package x2;

import android.os.IBinder;
import android.os.Parcel;

public final class c_2 {
    /** Writes a header for the id with a length to fill in later; returns where the body starts. */
    public static int j(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length of the body that started at start. */
    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void c(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = j(parcel, id);
        parcel.writeStrongBinder(binder);
        k(parcel, start);
    }
}
