// Stand-in for an obfuscated Google Mobile Ads SDK internal: the banner ad component implementation (K0 gives its loader).
package e3;

public abstract class z70 implements ga0 {
    public fn0.Source K0;
}
