package providers;

/**
 * Hands out a value when asked.
 */
public interface Provider<T> {
    /**
     * EffectComponents' provider reads the colour state anew on each call.
     */
    T get();
}
