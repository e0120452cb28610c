// Stand-in for the Google Mobile Ads SDK's client singleton holder.
package e3;

public final class uk {
    public static final uk f = new uk();
    public final sk b = new sk();
}
