package cache;

import java.util.Hashtable;

/**
 * Process-wide memo of computed values (e.g. "chordBtnHt", the chord button height in px).
 */
public final class ValueCache {
    public static final Hashtable<Object, Object> CACHE = new Hashtable<>();

    private ValueCache() {
    }
}
