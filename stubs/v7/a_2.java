// Stand-in for MaterialAttributes (material): a boolean theme attribute, or the default when the theme has none.
package v7;

import android.content.Context;
import android.util.TypedValue;

public final class a_2 {

    public static boolean G(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
