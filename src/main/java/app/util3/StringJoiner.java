/*
 * Appends three strings to the caller's builder, which keeps them, and returns its whole contents.
 */
package app.util3;

public final class StringJoiner {
    public static String appendAll(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }
}
