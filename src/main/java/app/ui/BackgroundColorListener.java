package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

public final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener{
    public final Object activity ;
    public final View view ;

    public BackgroundColorListener(ChordDiagramsActivity activity, View view) {
        this.activity = activity ;
        this.view = view ;
    }

    /**
     * <p>Notifies the occurrence of another frame of the animation.</p>
     *
     * @param animation The animation which was updated.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects the animator to produce Integer values, such as an ARGB animator; any
        // other value type throws ClassCastException.
        int color = (int) animation.getAnimatedValue() ;
        view.setBackgroundColor(color);
    }
}
