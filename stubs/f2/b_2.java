// Stand-in for the Google Mobile Ads SDK's InitializationStatus.
package f2;

public final class b_2 {
}
