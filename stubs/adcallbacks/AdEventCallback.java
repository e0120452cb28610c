// Stand-in for the Google Mobile Ads SDK's AdListener.
package adcallbacks;

public abstract class AdEventCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(a2.k_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
