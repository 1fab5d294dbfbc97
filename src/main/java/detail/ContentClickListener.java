package detail;

import android.view.View;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

/**
 * Tapping the lyrics stops a running auto-scroll (and its countdown), so the next play starts
 * afresh with a countdown.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final SongDetailActivity activity;

    public ContentClickListener(SongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        synchronized (activity) {
            if (activity.scrollTask == null) {
                return;
            }
            activity.scrollTask.cancel(true);
            activity.scrollTask = null;
        }
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.timerContainer.setVisibility(View.GONE);
        activity.playButton.setImageResource(R.drawable.ic_play_button);
    }
}
