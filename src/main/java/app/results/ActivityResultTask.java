package app.results;

import android.app.Activity;
import android.widget.Toast;

import com.melmetra.lyricschords.MainActivity;

import review.ReviewFlow;
import toasts.ToastHelper;

/**
 * Handles the result of the update flow on the UI thread: an update that was cancelled or failed
 * is told to the user; other request codes are not the update's.
 */
public final class ActivityResultTask implements Runnable {

    public final ReviewFlow reviewFlow;
    public final int requestCode;
    public final int resultCode;
    public final MainActivity activity;

    public ActivityResultTask(ReviewFlow reviewFlow, int requestCode, int resultCode, MainActivity activity) {
        this.reviewFlow = reviewFlow;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (requestCode != ReviewFlow.UPDATE_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastHelper.show(activity, "Update cancelled", Toast.LENGTH_SHORT);
        } else if (resultCode != Activity.RESULT_OK) {
            ToastHelper.show(activity, "Update failed", Toast.LENGTH_SHORT);
        }
    }
}
