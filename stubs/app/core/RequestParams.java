// Stand-in for the Google Mobile Ads SDK's ad request parcel fields.
package app.core;

import android.location.Location;

import java.util.List;

public final class RequestParams {
    public long dateMillis;
    public int genderCode;
    public List<String> keywords;
    public Location extra;
}
