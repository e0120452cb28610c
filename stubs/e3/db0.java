// Stand-in for an obfuscated Google Mobile Ads SDK internal: an interstitial ad component (d its event listeners).
package e3;

public interface db0 {
    ga0.Events d();
}
