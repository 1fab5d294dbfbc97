/*
 * Looks up the watch-ad screen's views in the activity and wires the click listeners of its two OK
 * buttons. It also offers showMessage, which posts a ShowMessageRunnable to the UI thread.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import adloading.AdLoader;
import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;
import listeners.DispatchClickListener;

public final class WatchAdViews {

    public final LinearLayout infoLayout ;
    public final View loadingView ;
    public final View internetRequiredView ;
    public final MainActivity activity ;

    public WatchAdViews (Context context, ApplicationContext appContext, AdLoader adLoader) {
        // The given context must be the MainActivity itself, or this cast throws.
        this.activity = (MainActivity) context ;
        // These lookups need the activity's content view to contain the watch-ad layout. A missing
        // button makes findViewById return null, and the setOnClickListener calls below then
        // throw.
        this.infoLayout =
                this.activity.findViewById ( R.id.watch_ad_info ) ;
        this.loadingView =
                this.activity.findViewById ( R.id.watch_ad_loading ) ;
        this.internetRequiredView =
                this.activity.findViewById ( R.id.watch_ad_internet_required ) ;
        Button watchButton = this.activity.findViewById ( R.id.ok_watch ) ;
        ProgressBar progressBar =
                this.activity.findViewById ( R.id.watch_ad_progress ) ;
        // click listener for the ok button in the
        // waiting to load the ad and watch ad layout
        WatchAdClickListener watchButtonClickListener =
                new WatchAdClickListener (
                        this,
                        appContext,
                        watchButton,
                        progressBar,
                        adLoader,
                        context
                ) ;
        watchButton.setOnClickListener ( watchButtonClickListener ) ;
        // click listener for the ok button in the
        // connect to internet layout
        Button okInternet =
                activity.findViewById ( R.id.ok_internet ) ;
        DispatchClickListener okInternetClickListener = new DispatchClickListener ( 7 , this ) ;
        okInternet.setOnClickListener ( okInternetClickListener ) ;
    }

    public void showMessage(int viewId, String message) {
        Runnable runnable = new ShowMessageRunnable (
                this,
                message,
                viewId,
                9 ,
                0) ;
        // The runnable is posted to the UI thread, so showMessage may be called from any thread.
        activity.runOnUiThread ( runnable ) ;
    }
}
