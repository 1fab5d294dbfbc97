package detail;

import android.util.TypedValue;
import android.view.ScaleGestureDetector;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

/**
 * Pinch zoom of the lyrics, between half and three times the normal size. Swipes are locked
 * while it lasts; SongDetailActivity.dispatchTouchEvent unlocks them when the finger lifts.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final SongDetailActivity activity;

    public ScaleListener(SongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        activity.isTouchLocked = true;
        activity.swipeInProgress = true;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float normal = activity.getResources().getDimension(R.dimen.song_text_size);
        activity.textSize = Math.max(normal / 2, Math.min(normal * 3, activity.textSize * detector.getScaleFactor()));
        activity.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
        // The segments depend on the text size, so the song is laid out again.
        activity.renderLyrics(activity.scaleLevel, SongDetailActivity.song.content);
        return true;
    }
}
