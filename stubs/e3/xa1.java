// Stand-in for an obfuscated Google Mobile Ads SDK internal: a FutureCallback.
package e3;

public interface xa1 {
    void u(Throwable th);

    void e(Object result);
}
