// Stand-in for an obfuscated Google Mobile Ads SDK internal: the loaded ad result.
package e3;

public class hc0 {
}
