// Stand-in for the Google Mobile Ads SDK's NativeAd (with its load listener).
package parcelable;

public abstract class UnifiedAd {
    /**
     * Has no callback, while the SDK listener receives the loaded ad.
     */
    public interface LoadedListener {
    }
}
