// Stand-in for MaterialThemeOverlay (material): wraps the context in the theme overlay named by app:materialThemeOverlay.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.melmetra.lyricschords.R;

/**
 * Wraps even an already-overlaid context and never reapplies android:theme, unlike the library's
 * wrap.
 */
public final class MaterialThemeOverlay {

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
