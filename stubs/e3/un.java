// Stand-in for the Google Mobile Ads SDK's video options data.
package e3;

public final class un {
    public final a2.p_2 a;

    public un(a2.p_2 options) {
        a = options;
    }
}
