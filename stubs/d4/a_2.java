// Stand-in for the material text styleables (material): MaterialTextView (u) and MaterialTextAppearance (t).
package d4;

import com.melmetra.lyricschords.R;

public final class a_2 {
    public static final int[] u = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] t = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
