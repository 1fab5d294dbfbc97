/*
 * Handles a tap on the watch-ad button: it checks connectivity, collapses the search action view,
 * swaps the button for a progress bar, and then shows a cached ad, reloads a stale one, or reports
 * that no ad is ready. Results are passed on through the WatchAdHandler held by the activity's
 * AdFlow.
 */
package app.ads;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import adloading.AdLoader;
import adloading.WatchAdHandler;
import app.measurement.AdLoadCallback;
import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.MainActivity;
import toasts.ToastHelper;

public final class WatchAdClickListener implements View.OnClickListener {

    public final WatchAdViews views ;
    public final ApplicationContext appContext ;
    public final Button watchButton ;
    public final ProgressBar progressBar ;
    public final AdLoader adLoader ;
    public final Context context ;

    public WatchAdClickListener(WatchAdViews views ,
                                ApplicationContext appContext ,
                                Button watchButton ,
                                ProgressBar progressBar ,
                                AdLoader adLoader,
                                Context context ) {
        this.views = views ;
        this.appContext = appContext ;
        this.watchButton = watchButton ;
        this.progressBar = progressBar ;
        this.adLoader = adLoader ;
        this.context = context ;
    }

    @Override
    public void onClick(View view) {
        // When offline, only a toast is shown and nothing is changed, so the button stays visible
        // for another try.
        if (!appContext.adsEnabled) {
            ToastHelper.show (
                    context ,
                    "Check your internet connection" ,
                    0
            ) ;
            return;
        }

        MainActivity activity = views.activity;
        MenuItem menuItem = activity.searchMenuItem;
        if (menuItem != null) {
            menuItem.collapseActionView(); // close search menu item
        }

        // hide the watch button
        watchButton.setVisibility ( View.GONE ) ;
        // The progress bar is shown before the ad path is chosen, and none of the three branches
        // below hides it here.
        progressBar.setVisibility ( View.VISIBLE ) ;
        // The cast assumes the activity's AdFlow holds a WatchAdHandler; any other type throws
        // ClassCastException.
        WatchAdHandler watchAdHandler = (WatchAdHandler) activity.adFlow.watchAdHandler;

        if ( adLoader.loadedAd != null ) {
            long timeElapsedSinceAdLoaded =
                    System.currentTimeMillis () - adLoader.loadTimestamp ;
            // Elapsed time is in milliseconds. For example, if loadTimestamp was 1,000 and now is
            // 14,101,001, elapsed is 14,100,001, which exceeds 14,100,000, so the ad counts as
            // expired.
            boolean isLoadTimeExpired = timeElapsedSinceAdLoaded > 14100000L ;
            // ad load time expired
            // then unload the previously loaded ad,
            // and load a new ad
            // else show the previously loaded ad
            if ( isLoadTimeExpired ) {
                // The cached ad is cleared before load() runs, and the expired ad is never shown.
                // No ad is shown from this click in that case.
                adLoader.loadedAd = null ;
                adLoader.load() ;
            } else {
                // The ad is shown in AdLoader's own activity, and the callback carries the loader
                // and the handler so the outcome reaches WatchAdHandler.
                adLoader.loadedAd.show ( adLoader.activity, new AdLoadCallback (
                        adLoader ,
                        13 ,
                        watchAdHandler
                ) ) ;
            }
        } else {
            // With no cached ad, the handler is told right away and no load is started here.
            watchAdHandler.onAdUnavailable ();
        }
    }
}
