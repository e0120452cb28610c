// Stand-in for the Google Mobile Ads SDK's MediationNativeListener.
package mediation;

/**
 * Declares no callbacks, unlike the SDK listener.
 */
public interface NativeListener {
}
