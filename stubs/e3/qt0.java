// Stand-in for an obfuscated Google Mobile Ads SDK internal: the function taking the first ad of a list.
package e3;

public final class qt0 {
    public static final qt0 a = new qt0();
}
