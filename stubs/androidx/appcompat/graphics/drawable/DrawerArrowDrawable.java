// Stand-in for DrawerArrowDrawable (androidx.appcompat): the drawer toggle's state of three bars turning into a back arrow; it is never attached to a view, so it draws nothing.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    /** When set, the arrow points the other way (the drawer is fully open). */
    public boolean mVerticalMirror;
    /** 0 shows three bars, 1 shows the arrow. */
    public float mProgress;

    public DrawerArrowDrawable(Context context) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
