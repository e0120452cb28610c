/*
 * Abstract base that pairs a Declaration with a Registry of handlers for state of type E.
 */
package app.json;

public abstract class Channel<E> {
    public final Declaration declaration;
    public final Registry<E> registry;

    public Channel(Declaration declaration, Registry<E> registry) {
        this.declaration = declaration;
        this.registry = registry;
    }
}
