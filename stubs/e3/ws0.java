// Stand-in for an obfuscated Google Mobile Ads SDK internal: the banner renderer (b builds components, c the context, d the web view factory).
package e3;

public class ws0 {
    public Object b;
    public Object c;
    public Object d;
}
