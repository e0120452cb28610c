// Stand-in for the Google Mobile Ads SDK's app-open ad orientation option.
package e3;

public final class jk {
    public final int a;

    public jk(int orientation) {
        a = orientation;
    }
}
