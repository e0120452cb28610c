// Stand-in for an obfuscated Google Mobile Ads SDK internal: the first-party render step.
package e3;

public class j01 {
}
