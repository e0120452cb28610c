// Stand-in for the Google Mobile Ads SDK's mediation ad request data.
package ads.adapter;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import ads.Gender;

public final class AdRequestInfo {
    public final Set<String> keywords;

    public AdRequestInfo(Date birthday, Gender gender, Set<String> keywords, boolean testing, Location location) {
        this.keywords = keywords;
    }
}
