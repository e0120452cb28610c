// Stand-in for an obfuscated Google Mobile Ads SDK internal: the render state (b the request).
package e3;

public class a31 {
    public b21 b;
}
