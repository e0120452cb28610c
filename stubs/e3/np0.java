// Stand-in for an obfuscated Google Mobile Ads SDK internal: the loader exception carrying an error code.
package e3;

public class np0 extends Exception {
    public final int code;

    public np0(int code) {
        super("Error code " + code);
        this.code = code;
    }
}
