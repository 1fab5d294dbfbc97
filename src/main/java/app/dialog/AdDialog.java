package app.dialog;

import androidx.appcompat.widget.x_2;

/**
 * The dialog offering an ad; its positive button, a ClickHandler of non-zero kind, starts the ad
 * through {@link #ads}.
 */
public final class AdDialog {
    public final x_2 ads;

    public AdDialog(x_2 ads) {
        this.ads = ads;
    }
}
