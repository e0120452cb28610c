// Stand-in for the Google Mobile Ads SDK's native ad options data.
package e3;

public final class cq {
    public final int a;
    public final un b;

    public cq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, un videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        a = version;
        b = videoOptions;
    }
}
