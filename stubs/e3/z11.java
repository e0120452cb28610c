// Stand-in for an obfuscated Google Mobile Ads SDK internal: the load spec of an ad response.
package e3;

public class z11 {
    public String a;
    public String b;
}
