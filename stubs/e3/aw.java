// Stand-in for the Google Mobile Ads SDK's adapter creator.
package e3;

public final class aw {
}
