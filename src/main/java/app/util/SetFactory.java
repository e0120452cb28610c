package app.util;

import androidx.collection.ArraySet;

import java.util.HashSet;
import java.util.Set;

public final class SetFactory
{
    // Small sizes use the array-backed set, larger ones a HashSet.
    public static <T> Set<T> createSet(final int size, final boolean compactSet) {
        final float loadFactor = compactSet ? 0.75f : 1.0f;
        // Sizes up to 128 (compact) or 256 get a SmallSet; a HashSet uses load factor 0.75
        // (compact) or 1.0.
        return (size <= (compactSet ? 128 : 256)) ? new ArraySet<>(size) : new HashSet<>(size, loadFactor);
    }
}
