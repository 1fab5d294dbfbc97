package detail;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;

import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

/**
 * The 3, 2, 1 countdown shown before the auto-scroll starts; the timer hides itself at the end.
 */
public final class ScrollCountDownTimer extends CountDownTimer {
    public final SongDetailActivity activity;
    public final int[] tick;
    public final Animation scaleAnim;

    public ScrollCountDownTimer(SongDetailActivity activity, int[] tick, Animation scaleAnim) {
        // Matches the 4000 ms initial delay of the scroll task.
        super(4000L, 1000L);
        this.activity = activity;
        this.tick = tick;
        this.scaleAnim = scaleAnim;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int left = 3 - tick[0]++;
        if (left > 0) {
            activity.countDownText.setText(String.valueOf(left));
            activity.countDownText.startAnimation(scaleAnim);
        }
    }

    @Override
    public void onFinish() {
        activity.timerContainer.setVisibility(View.GONE);
    }
}
