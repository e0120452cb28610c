// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (with its Builder).
package a2;

public final class p_2 {
    public final boolean a;

    public p_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
