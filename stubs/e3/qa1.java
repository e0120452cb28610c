// Stand-in for an obfuscated Google Mobile Ads SDK internal: an AsyncFunction.
package e3;

public interface qa1 {
    db1 b(Object input) throws Exception;
}
