// Stand-in for the Play services Api (with its ClientKey).
package gmsapi;

public class ApiSpec<O> {
    public final String name;

    public ApiSpec(String name, Object clientBuilder, Key<?> key) {
        this.name = name;
    }

    public static final class Key<C> {
    }
}
