/*
 * Joins string, int, string, int in a builder with the given initial capacity; for example (0,
 * "a", 1, "b", 2) gives "a1b2".
 */
package app.util3;

public final class StringFormat {
    public static String concatenate(int capacity, String p1, int p2, String p3, int p4) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(p1);
        sb.append(p2);
        sb.append(p3);
        sb.append(p4);
        return sb.toString();
    }
}
