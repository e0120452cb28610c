// Stand-in for an obfuscated Google Mobile Ads SDK internal: a class whose static int f the binder code reads.
package e3;

public final class ye {
    public static int f;
}
