/*
 * Applies a line height taken from Material text attributes to an AppCompat text view. The
 * constructor wraps the context in a Material theme overlay. Unless the theme turns
 * textAppearanceLineHeightEnabled off, it looks for a line height on the view's own attributes and
 * falls back to the text appearance's only when none is found. resolveLineHeight does the lookup
 * for both paths, and setTextAppearance repeats the text appearance step when the appearance
 * changes later.
 */
package app.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.melmetra.lyricschords.R;

/**
 * TextView that supports line height.
 */
public final class LineHeightTextView extends AppCompatTextView
{
    public LineHeightTextView(Context context, AttributeSet attrs)
    {
        // Wrapping inside the super call means getContext() below returns the themed overlay
        // context, which every lookup here then uses.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        Context themedContext = getContext();

        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true))
        {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 of the MaterialTextView styleable are tried in that order; -1 means
            // neither gave a size, so the view has no line height of its own.
            boolean hasLineHeight = resolveLineHeight(themedContext, ta, 1, 2) != -1;
            ta.recycle();
            if (!hasLineHeight)
            {
                ta = theme.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance resource; -1 means none was set, and then
                // nothing is applied.
                int textAppearance = ta.getResourceId(0, -1);
                ta.recycle();
                if (textAppearance != -1)
                    applyTextAppearanceLineHeight(textAppearance, theme);
            }
        }
    }

    // Resolve the line height from the TextView's TypedArray source.
    // This means specifying a fixed size or referencing another attribute
    // and being able to resolve that to its value.
    public static int resolveLineHeight(Context context, TypedArray attributes, int... lineHeightAttrs)
    {
        int lineHeight = -1;

        // Stops at the first index giving a size of zero or more; with indices 1 and 2, an unset
        // index 1 yields -1 so index 2 is tried, and -1 is returned if both fail.
        for (int i = 0; i < lineHeightAttrs.length && lineHeight < 0; i++)
        {
            int lineHeightAttr = lineHeightAttrs[i];

            TypedValue tv = new TypedValue();
            // A theme attribute reference is resolved against the context's theme, since the
            // TypedArray alone cannot turn it into a dimension.
            if (attributes.getValue(lineHeightAttr, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE)
            {
                TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                lineHeight = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            }
            else
                lineHeight = attributes.getDimensionPixelSize(lineHeightAttr, -1);
        }

        return lineHeight;
    }

    // Re-applies the line height defined by the new text appearance.
    @Override
    public final void setTextAppearance(Context context, int resId)
    {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true))
            applyTextAppearanceLineHeight(resId, context.getTheme());
    }

    // Apply the line height defined by the given text appearance
    public final void applyTextAppearanceLineHeight(int textAppearanceId, Resources.Theme theme)
    {
        TypedArray ta = theme.obtainStyledAttributes(textAppearanceId, com.google.android.material.R.styleable.MaterialTextAppearance);
        int lineHeight = resolveLineHeight(getContext(), ta, 1, 2);
        ta.recycle();

        // A negative result means the appearance defines no line height, so the current one is
        // kept.
        if (lineHeight >= 0)
            setLineHeight(lineHeight);
    }
}
