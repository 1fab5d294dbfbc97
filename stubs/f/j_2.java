// Stand-in for DrawerArrowDrawable (androidx.appcompat): three bars that turn into a back arrow as the drawer opens.
package f;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class j_2 extends Drawable {
    /** Flip: when set, the arrow points the other way (the drawer is fully open). */
    public boolean i;
    /** Progress: 0 shows three bars, 1 shows the arrow. */
    public float j;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public j_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        paint.setColor(a.getColor(0, 0xff000000));
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width() * 0.6f;
        float gap = b.height() * 0.2f;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float left = cx - w / 2;
        float right = cx + w / 2;
        canvas.save();
        // Flipped, the arrow points to the end side instead of the start side.
        if (i)
            canvas.scale(-1, 1, cx, cy);
        canvas.drawLine(left, cy, right, cy, paint);
        // The outer bars swing in from flat bars to the two strokes of the arrow head at the left.
        float headX = lerp(right, left + w * 0.45f, j);
        canvas.drawLine(left, lerp(cy - gap, cy, j), headX, lerp(cy - gap, cy - w * 0.45f, j), paint);
        canvas.drawLine(left, lerp(cy + gap, cy, j), headX, lerp(cy + gap, cy + w * 0.45f, j), paint);
        canvas.restore();
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
