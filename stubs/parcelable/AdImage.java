// Stand-in for the Google Mobile Ads SDK's NativeAd.Image.
package parcelable;

/**
 * Gives no drawable or URI, unlike the SDK image.
 */
public abstract class AdImage {
}
