// Stand-in for the Google Mobile Ads SDK's AdRequest.ErrorCode.
package ads;

public enum ResultCode {
    INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
}
