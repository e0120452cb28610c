// Stand-in for the Google Mobile Ads SDK's client API entry.
package e3;

public class sk {
}
