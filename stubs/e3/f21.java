// Stand-in for an obfuscated Google Mobile Ads SDK internal: the request parameters (k ads wanted, d the request).
package e3;

public class f21 {
    public int k;
    public ak d;
}
