// Stand-in for the Google Mobile Ads SDK's native ad options parcel handed to mediation.
package internal;

/**
 * Empty here, while the SDK parcel carries the native ad options.
 */
public class RequestOptions {
}
