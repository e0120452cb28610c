// Stand-in for the Play services one-way binder call.
package app.core;

import android.os.Parcel;

public interface RemoteCaller {
    Parcel newRequest();

    void call(int code, Parcel request);
}
