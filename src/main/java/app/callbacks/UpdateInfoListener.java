package app.callbacks;

import app.update.UpdateInfo;
import review.ReviewFlow;
import tasks.SuccessHandler;

/**
 * Receives the update info of the update check; an available update starts the store's update
 * flow for result, which comes back to MainActivity.onActivityResult.
 */
public final class UpdateInfoListener implements SuccessHandler {

    public final ReviewFlow reviewFlow;

    public UpdateInfoListener(ReviewFlow reviewFlow) {
        this.reviewFlow = reviewFlow;
    }

    @Override
    public final void handleSuccess(Object result) {
        UpdateInfo updateInfo = (UpdateInfo) result;
        if (updateInfo.availability == UpdateInfo.UPDATE_AVAILABLE && updateInfo.updateIntent != null) {
            reviewFlow.activity.startActivityForResult(updateInfo.updateIntent, ReviewFlow.UPDATE_REQUEST_CODE);
        }
    }
}
