// Stand-in for the Google Mobile Ads SDK's MediationBannerListener.
package mediation;

/**
 * Declares no callbacks, unlike the SDK listener.
 */
public interface BannerListener {
}
