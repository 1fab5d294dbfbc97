package app.dialog;

import detail.ChordDialog;

/**
 * The dialog offering an ad; its positive button, a ClickHandler of non-zero kind, starts the ad
 * through {@link #ads}.
 */
public final class AdDialog {
    public final ChordDialog ads;

    public AdDialog(ChordDialog ads) {
        this.ads = ads;
    }
}
