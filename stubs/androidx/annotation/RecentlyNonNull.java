// Stand-in for Play services' androidx.annotation.RecentlyNonNull (not in the served androidx.annotation).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
