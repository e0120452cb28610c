// Stand-in for protobuf-lite's IntArrayList.
package app.core;

import java.util.Arrays;

public final class IntArrayBuffer implements IntSequence, RepeatedField<Integer> {
    public static final IntArrayBuffer EMPTY = new IntArrayBuffer();

    private int[] values = new int[10];
    private int size;

    public void addInt(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
    }
}
