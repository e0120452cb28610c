// Stand-in for the Google Mobile Ads SDK's AppOpenAd (with its AppOpenAdLoadCallback); a loaded ad is blank.
package c2;

public class a_2 {
    public abstract static class a_3 {
        /** The load failed. */
        public abstract void a(a2.k_2 adError);

        /** The load gave an ad. */
        public abstract void b(Object ad);
    }
}
