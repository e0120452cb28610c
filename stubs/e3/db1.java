// Stand-in for an obfuscated Google Mobile Ads SDK internal: a ListenableFuture.
package e3;

public interface db1 {
}
