// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package j2;

public abstract class b_2 {
    /** The load failed. */
    public abstract void a(a2.k_2 adError);

    /** The load gave an ad. */
    public abstract void b(Object ad);
}
