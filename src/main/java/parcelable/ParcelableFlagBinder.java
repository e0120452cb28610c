/*
 * Parcelable holding an enabled flag and a binder, written as fields 1 and 2 that
 * ParcelableFlagBinderCreator reads back; the value j returned at the start is handed to x2.c_2.k
 * at the end.
 */
package parcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class ParcelableFlagBinder extends x2.a_2 {

    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableFlagBinder> CREATOR = new ParcelableFlagBinderCreator();
    public final boolean enabled;
    public final IBinder binder;

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        int j = x2.c_2.j(parcel, 20293);
        parcel.writeInt(262145);
        parcel.writeInt(this.enabled ? 1 : 0);
        x2.c_2.c(parcel, 2, this.binder, false);
        x2.c_2.k(parcel, j);
    }

    public ParcelableFlagBinder(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }
}
