/*
 * Parcelable that pairs an enabled flag with an app-event listener and a further binder. The
 * constructor turns the listener binder into a tl, and writeToParcel writes fields 1 to 3, which
 * AppEventParcelCreator reads back.
 */
package parcelable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import e3.sl;
import e3.tl;
import e3.ye;

@Deprecated
public final class AppEventParcel extends x2.a_2 {
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean enabled;

    public final IBinder binder;
    public final tl listener;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        tl eventListener;
        if (listenerBinder != null) {
            int i = ye.f;
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // queryLocalInterface returns the object itself for a same-process binder with that
            // descriptor; otherwise a new sl is built on the binder.
            eventListener = queryLocalInterface instanceof tl ? (tl) queryLocalInterface : new sl(listenerBinder);
        } else {
            eventListener = null;
        }
        this.listener = eventListener;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        int j = x2.c_2.j(parcel, 20293);
        parcel.writeInt(262145);
        parcel.writeInt(this.enabled ? 1 : 0);
        tl tlVar = this.listener;
        // The listener is written as its binder, or as null when absent.
        x2.c_2.c(parcel, 2, tlVar == null ? null : tlVar.asBinder(), false);
        x2.c_2.c(parcel, 3, this.binder, false);
        x2.c_2.k(parcel, j);
    }
}
