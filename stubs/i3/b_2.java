// Stand-in for the Play services parcel helper (writes an interface's binder).
package i3;

import android.os.IInterface;
import android.os.Parcel;

public final class b_2 {
    public static void b(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
