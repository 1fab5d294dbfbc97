// Stand-in for ResourcesCompat.loadFont (androidx.core): a font resource loaded through the platform resources.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    /**
     * Loads the font resource; a non-zero style (Typeface.BOLD, ITALIC...) derives that style. The
     * scratch value, the callback and the two flags (from-layout, cached-only) are not needed for a
     * synchronous load.
     */
    public static Typeface loadFont(Context context, int fontRes, TypedValue value, int style, Object callback,
            boolean fromLayout, boolean cachedOnly) {
        Typeface typeface = context.getResources().getFont(fontRes);
        return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
    }
}
