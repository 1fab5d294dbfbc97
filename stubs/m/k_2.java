// Stand-in for SimpleArrayMap (androidx.collection): keys and values in insertion order.
package m;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    private final List<Object> keys;
    private final List<Object> values;
    public int C;

    public k_2() {
        this(0);
    }

    public k_2(int capacity) {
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
        C = keys.size();
        return null;
    }

    public Object h(int index) {
        return keys.get(index);
    }

    public Object j(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < C; i++) {
            text.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
