// Stand-in for an obfuscated Google Mobile Ads SDK internal: the exception a loading step fails with.
package e3;

public class e60 extends Exception {
}
