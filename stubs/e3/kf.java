// Stand-in for the Google Mobile Ads SDK's app-open ad load listener.
package e3;

public final class kf {
    public final c2.a_2.a_3 a;
    public final String b;

    public kf(c2.a_2.a_3 callback, String adUnitId) {
        a = callback;
        b = adUnitId;
    }

    public final void a(c2.a_2 ad) {
        a.b(ad);
    }
}
