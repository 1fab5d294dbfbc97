/*
 * Reacts to connectivity broadcasts by switching the app-wide adsEnabled flag, showing a toast
 * when the connection is lost or restored, and then adjusting the watch-ad screen. The
 * "lc_watch_ad" preference picks between two modes: watch-ad mode keeps one ad loaded through
 * AdLoader and toggles the internet-required view, while the other mode restarts AdFlow on every
 * connected broadcast. View changes are built as a VisibilityRunnable and posted through the
 * activity's runOnUiThread. The "lost" toast depends on the shared adsEnabled flag, but the
 * "restored" toast depends on this receiver's own wasDisconnected field.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import adloading.AdLoader;
import app.measurement.AdFlow;
import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.MainActivity;
import app.data.SongDatabase;
import toasts.ToastHelper;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final AdLoader adLoader ;
    public final WatchAdViews views ;
    public final AdFlow adFlow ;
    public final SongDatabase adPresenter ;
    public final MainActivity activity ;
    /**
     * Starts false, so the first connected broadcast after registration shows no "restored" toast;
     * it is set true only by a disconnected broadcast.
     */
    public boolean wasDisconnected ;

    public ConnectivityReceiver(MainActivity activity,
                                AdLoader adLoader,
                                WatchAdViews views,
                                AdFlow adFlow,
                                SongDatabase adPresenter ) {
        this.activity = activity ;
        this.adLoader = adLoader ;
        this.views = views ;
        this.adFlow = adFlow ;
        this.adPresenter = adPresenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService (
                Context.CONNECTIVITY_SERVICE ) ;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo() ;

        // A null NetworkInfo means there is no active network, and it counts as disconnected.
        boolean isConnected = networkInfo != null &&
                networkInfo.isConnectedOrConnecting();

        ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext () ;

        SharedPreferences sharedPreferences = context.getSharedPreferences ( "lc_sh_pf" ,
                                                                             Context.MODE_PRIVATE ) ;

        boolean watchAdEnabled =
                sharedPreferences.getBoolean ( "lc_watch_ad" , false ) ;

        Runnable runnable ;

        if ( isConnected ) {
            if (wasDisconnected) {
                // The Internet connection
                // was disconnected,
                // and now it's restored.
                ToastHelper.show (
                        context ,
                        "Internet connection restored" ,
                        0
                ) ;
            }
            // Other code reads this flag; WatchAdClickListener refuses to start an ad while it is
            // false.
            applicationContext.adsEnabled = true;
            wasDisconnected = false ;
            if ( watchAdEnabled ) {
                // The ad is loaded only if none is cached, so repeated connected broadcasts do not
                // trigger extra loads.
                if ( adLoader.loadedAd == null ) adLoader.load () ;
            } else {
                adFlow.start ( activity ,adPresenter ) ;
            }
            // Index 1 selects internetRequiredView, so a connection hides the "internet required"
            // message in both modes.
            runnable = new VisibilityRunnable ( views , View.GONE , 1 ) ;
        } else {
            // The toast is shown only while adsEnabled is still true, so a run of disconnected
            // broadcasts produces a single "lost" toast.
            if ( applicationContext.adsEnabled ) {
                ToastHelper.show ( context , "Internet connection lost" , 0 ) ;
            }
            applicationContext.adsEnabled = false ;
            wasDisconnected = true ;
            // Without watch ads no view is changed on disconnect.
            if ( !watchAdEnabled ) return ;
            runnable = new VisibilityRunnable ( views , View.VISIBLE , 1 ) ;
        }
        // The runnable is posted through the activity rather than run directly, so the view change
        // happens on its UI thread.
        views.activity.runOnUiThread ( runnable ) ;
    }
}
