/*
 * Callback that applies a decoded value of type P to a target of type E.
 */
package app.json;

public interface PayloadHandler<E, P> {
    void handle(E target, P value);
}
