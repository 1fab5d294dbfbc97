// Stand-in for the material R (material): the styleables of MaterialTextView and MaterialTextAppearance.
package com.google.android.material;

public final class R {
    public static final class styleable {
        public static final int[] MaterialTextView = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.melmetra.lyricschords.R.attr.lineHeight};
        public static final int[] MaterialTextAppearance = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.melmetra.lyricschords.R.attr.lineHeight};
    }
}
