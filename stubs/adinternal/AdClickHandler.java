// Stand-in for the Google Mobile Ads SDK's AdClickListener.
package adinternal;

public interface AdClickHandler {
    void onAdClicked();
}
