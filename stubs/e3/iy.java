// Stand-in for the Google Mobile Ads SDK's native ad loaded listener wrapper.
package e3;

public final class iy {
    public final n2.b_2.c_2 a;

    public iy(n2.b_2.c_2 listener) {
        a = listener;
    }
}
