// Stand-in for an obfuscated Google Mobile Ads SDK internal: the first-party loader.
package e3;

public interface wc0 {
    db1 c(db1 request);
}
