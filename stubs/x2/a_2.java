// Stand-in for the Play services AbstractSafeParcelable.
package x2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
