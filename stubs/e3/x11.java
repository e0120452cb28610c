// Stand-in for an obfuscated Google Mobile Ads SDK internal: the response extras.
package e3;

public class x11 {
}
