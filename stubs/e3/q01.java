// Stand-in for an obfuscated Google Mobile Ads SDK internal: the function handing on the built ad component.
package e3;

public class q01 {

    public q01(Object component) {
    }
}
