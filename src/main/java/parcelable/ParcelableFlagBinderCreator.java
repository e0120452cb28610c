/*
 * Reads ParcelableFlagBinder fields until the end position: id 1 is the flag, id 2 the binder, and
 * any other id is passed to x2.b_2.q. Absent fields stay false or null.
 */
package parcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagBinderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = x2.b_2.r(parcel);
        boolean flag = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header choose the field, since the char cast drops the
            // rest.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    x2.b_2.q(parcel, header);
                } else {
                    iBinder = x2.b_2.m(parcel, header);
                }
            } else {
                flag = x2.b_2.k(parcel, header);
            }
        }
        x2.b_2.j(parcel, end);
        return new ParcelableFlagBinder(flag, iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableFlagBinder[i];
    }
}
