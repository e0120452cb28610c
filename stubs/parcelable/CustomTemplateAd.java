// Stand-in for the Google Mobile Ads SDK's NativeCustomTemplateAd (with its listeners).
package parcelable;

/**
 * Declares no ad methods, unlike the SDK interface.
 */
public interface CustomTemplateAd {
    interface LoadedListener {
    }

    interface ClickListener {
    }
}
