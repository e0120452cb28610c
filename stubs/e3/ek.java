// Stand-in for the Google Mobile Ads SDK's ad size data.
package e3;

public final class ek {
    /** The size of an app-open ad. */
    public static ek m() {
        return new ek();
    }
}
