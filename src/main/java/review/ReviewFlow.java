package review;

import android.app.Activity;

import app.update.UpdateClient;

/**
 * Holds the Play update manager and, once a review is requested, the review manager, together
 * with the activity their flows are shown on.
 */
public final class ReviewFlow {

    /** Request code of the update flow, checked again in onActivityResult. */
    public static final int UPDATE_REQUEST_CODE = 530;

    public final Activity activity;
    public Object appUpdateClient;
    public Object reviewManager;

    public ReviewFlow(Activity activity) {
        this.activity = activity;
        this.appUpdateClient = new UpdateClient(activity);
    }
}
