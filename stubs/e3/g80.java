// Stand-in for an obfuscated Google Mobile Ads SDK internal: the interstitial component implementation (f1 gives its loader).
package e3;

public abstract class g80 implements db0 {
    public fn0.Source f1;
}
