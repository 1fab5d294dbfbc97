/*
 * Sets the visibility of one of two watch-ad views when run, so the change can be posted to the UI
 * thread.
 */
package app.ads;

public final class VisibilityRunnable implements Runnable {

    public final int viewIndex ;
    public final WatchAdViews views ;
    public final int visibility ;

    public VisibilityRunnable(WatchAdViews views,
                              int visibility,
                              int viewIndex) {
        this.viewIndex = viewIndex ;
        this.views = views ;
        this.visibility = visibility ;
    }

    @Override
    public void run () {
        // Index 0 targets loadingView and any other value targets internetRequiredView; for
        // example, ConnectivityReceiver passes 1.
        switch (viewIndex) {
            case 0 :
                views.loadingView.setVisibility ( this.visibility ) ;
                break;
            default:
                views.internetRequiredView.setVisibility ( this.visibility ) ;
                break;
        }
    }
}
