// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad web view implementation (e is its client).
package e3;

public abstract class g60 {
    public Client e;

    public interface Client {
        void z0(Object value);
    }
}
