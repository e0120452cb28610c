/*
 * Rebuilds an AppEventParcel by reading tagged fields until the end position. Ids 1, 2 and 3 give
 * the flag, the listener binder and the extra binder; any other id goes to x2.b_2.q. Absent fields
 * keep false or null.
 */
package parcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = x2.b_2.r(parcel);
        boolean flag = false;
        IBinder listenerBinder = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, and those bits pick the
            // field.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        x2.b_2.q(parcel, header);
                    } else {
                        iBinder = x2.b_2.m(parcel, header);
                    }
                } else {
                    listenerBinder = x2.b_2.m(parcel, header);
                }
            } else {
                flag = x2.b_2.k(parcel, header);
            }
        }
        x2.b_2.j(parcel, end);
        return new AppEventParcel(flag, listenerBinder, iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AppEventParcel[i];
    }
}
