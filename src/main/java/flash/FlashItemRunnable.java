package flash;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.BackgroundColorListener;

import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

/**
 * Flashes a chord diagram row: its background goes from color1 (a colour resource id) to color2
 * and back. The pending highlight of the activity is done once this runs.
 */
public final class FlashItemRunnable implements Runnable {
    public final ChordDiagramsActivity activity;
    public final View item;
    public final int color1;
    public final int color2;

    public FlashItemRunnable(ChordDiagramsActivity activity, View item, int color1, int color2) {
        this.activity = activity;
        this.item = item;
        this.color1 = color1;
        this.color2 = color2;
    }

    @Override
    public void run() {
        activity.scrollPending = false;
        // The row may have left the screen since the flash was posted.
        if (item == null) {
            return;
        }
        int start = ContextCompat.getColor(activity, color1);
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, color2, start);
        animator.setDuration(800L);
        animator.addUpdateListener(new BackgroundColorListener(activity, item));
        animator.start();
    }
}
