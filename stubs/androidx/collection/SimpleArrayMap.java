// Stand-in for SimpleArrayMap (androidx.collection): keys and values in insertion order.
package androidx.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps entries in insertion order for keyAt and valueAt, unlike androidx, which orders them by
 * key hash code.
 */
public class SimpleArrayMap {
    private final List<Object> keys;
    private final List<Object> values;
    public int mSize;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        mSize = keys.size();
        return null;
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < mSize; i++) {
            text.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
