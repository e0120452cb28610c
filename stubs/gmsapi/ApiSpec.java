// Stand-in for the Play services Api (with its ClientKey).
package gmsapi;

public class ApiSpec<O> {
    public final String name;
    public final Object clientBuilder;
    public final Key<?> key;

    public ApiSpec(String name, Object clientBuilder, Key<?> key) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.key = key;
    }

    public static final class Key<C> {
    }
}
