// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener.
package mediation;

/**
 * Declares no callbacks, unlike the SDK listener.
 */
public interface InterstitialListener {
}
