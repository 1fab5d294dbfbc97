// Stand-in for ContextCompat (androidx.core): colour lookup through the context's theme.
package r3;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** getColor: the colour resource resolved against the context's theme. */
    public static int m(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
