// Stand-in for the Google Mobile Ads SDK's flag reader holder.
package e3;

public final class vk {
    public static final vk d = new vk();
    public final a_2 c = new a_2();

    public static final class a_2 {
        /** Reads a flag; no flags are served here, so each has its default. */
        public final <T> T a(eo<T> flag) {
            return flag.a;
        }
    }
}
