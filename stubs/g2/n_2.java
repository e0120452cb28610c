// Stand-in for an obfuscated Google Mobile Ads SDK internal: the service holder of the ads SDK (B its instance, c the util).
package g2;

public final class n_2 {
    public static final n_2 B = new n_2();
    public final com.google.android.gms.ads.internal.util.g_2 c = new com.google.android.gms.ads.internal.util.g_2();
}
