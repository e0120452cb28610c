// Stand-in for an obfuscated Google Mobile Ads SDK internal: a flag list.
package e3;

public final class sp {
    /** Load timeout in milliseconds. */
    public static final eo<Long> a = new eo<>(60000L);
}
