// Stand-in for the Google Mobile Ads SDK's mediation ad request data.
package ads.adapter;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import ads.Gender;

public final class AdRequestInfo {
    public final Date birthday;
    public final Gender gender;
    public final Set<String> keywords;
    public final boolean testing;
    public final Location location;

    public AdRequestInfo(Date birthday, Gender gender, Set<String> keywords, boolean testing, Location location) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.testing = testing;
        this.location = location;
    }
}
