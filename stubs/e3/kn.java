// Stand-in for the Google Mobile Ads SDK's placeholder ad loader builder (no listener, loads nothing).
package e3;

public final class kn extends kl {
}
