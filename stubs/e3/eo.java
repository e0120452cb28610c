// Stand-in for the Google Mobile Ads SDK's flag.
package e3;

public final class eo<T> {
    public final T a;

    public eo(T defaultValue) {
        a = defaultValue;
    }

    /** The flag's value; no flags are served here, so it is the default. */
    public T n() {
        return a;
    }
}
