// Stand-in for protobuf-lite's UnknownFieldSetLite.
package app.core;

import java.util.ArrayList;

public final class UnknownFieldStore {
    public final ArrayList<Integer> tags = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    public static UnknownFieldStore create() {
        return new UnknownFieldStore();
    }

    public void store(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
