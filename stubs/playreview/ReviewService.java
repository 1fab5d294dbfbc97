// Stand-in for Play Core's in-app review service client: connection is null when there is no Play Store.
package playreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import logging.PlayLogger;
import service.ServiceConnector;

public class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = ServiceConnector.connect(LOGGER);
    }

    /** Shows the review flow that the review info (the store's intent) describes. */
    public void launchReviewFlow(Activity activity, Object reviewInfo) {
        activity.startActivity((Intent) reviewInfo);
    }
}
