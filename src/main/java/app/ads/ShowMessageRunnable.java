package app.ads;

import android.view.View;
import android.widget.TextView;

/**
 * Runnable whose action is selected by {@link #kind}.
 */
public final class ShowMessageRunnable implements Runnable {
    /**
     * 9 writes the message into the TextView viewId of the watch-ad panel and shows it.
     */
    public final int kind;
    public final WatchAdViews views;
    public final String message;
    public final int viewId;
    public final int flags;

    public ShowMessageRunnable(WatchAdViews views, String message, int viewId, int kind, int flags) {
        this.views = views;
        this.message = message;
        this.viewId = viewId;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                TextView textView = views.activity.findViewById(viewId);
                textView.setText(message);
                textView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
