package adloading;

import android.view.View;
import android.widget.Toast;

import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

import app.measurement.AdFlow;
import toasts.ToastHelper;

/** The outcome of a tap on the watch-ad button. */
public final class WatchAdHandler {

    public final AdFlow adFlow;

    public WatchAdHandler(AdFlow adFlow) {
        this.adFlow = adFlow;
    }

    /** No ad to show: says so and gives the watch button back. */
    public void onAdUnavailable() {
        MainActivity activity = adFlow.activity;
        ToastHelper.show(activity, "No ad is ready yet. Please try again in a moment.", Toast.LENGTH_LONG);
        activity.findViewById(R.id.ok_watch).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.watch_ad_progress).setVisibility(View.GONE);
    }

    /** The ad was watched: grants the download rights and runs the pending download. */
    public void onRewardEarned() {
        adFlow.userState.canDownload = true;
        adFlow.start(adFlow.activity, adFlow.database);
    }
}
