// Stand-in for the Google Mobile Ads SDK's NativeAd (with its OnNativeAdLoadedListener); a loaded ad is blank.
package n2;

public class b_2 {
    public boolean destroyed;

    /** Destroys the ad: drops it. */
    public void a() {
        // Only sets a flag, while the SDK frees the ad's resources.
        destroyed = true;
    }

    public interface c_2 {
        void a(b_2 ad);
    }
}
