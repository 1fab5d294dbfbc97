package listeners;

import android.util.Log;

import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

import app.measurement.AdLoadCallback;
import playreview.ReviewService;
import review.ReviewFlow;
import tasks.CompletionHandler;
import tasks.TaskResult;

/**
 * Completion of the review-info request: with review info it launches the in-app review flow on
 * the song screen; a failed or cancelled request is only logged.
 */
public final class ReviewCompleteListener implements CompletionHandler {

    public final ReviewFlow reviewFlow;
    public final SongDetailActivity activity;

    public ReviewCompleteListener(ReviewFlow reviewFlow, SongDetailActivity activity) {
        this.reviewFlow = reviewFlow;
        this.activity = activity;
    }

    @Override
    public final void handleCompletion(TaskResult task) {
        if (task.canceled || task.getError() != null) {
            Log.w("Review", "Review flow not shown: " + (task.canceled ? "cancelled" : task.getError().getMessage()));
            return;
        }
        ReviewService reviewService = (ReviewService) ((AdLoadCallback) reviewFlow.reviewManager).delegate;
        reviewService.launchReviewFlow(activity, task.getResult());
    }
}
