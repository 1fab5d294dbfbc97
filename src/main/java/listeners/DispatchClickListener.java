package listeners;

import android.view.View;

import app.ads.WatchAdViews;

/**
 * Click listener whose action is selected by {@link #kind}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * 7 is the OK button of the "connect to internet" panel: it closes the panel.
     */
    public final int kind;
    public final WatchAdViews views;

    public DispatchClickListener(int kind, WatchAdViews views) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: views.internetRequiredView.setVisibility(View.GONE); break;
        }
    }
}
