package app.main;

import detail.ChordDialog;

import app.dialog.AdDialog;

import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.MainActivity;

/**
 * Dialog click listener whose action is selected by {@link #kind}.
 */
public final class ClickHandler implements android.content.DialogInterface.OnClickListener {
    /**
     * 0 finishes the main activity; any other value continues with the ad of the target dialog.
     */
    public final int kind;
    public final Object target;

    /**
     * target must be a MainActivity when kind is 0 and an AdDialog otherwise; onClick casts it and
     * throws ClassCastException on a mismatch.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int i) {
        switch (kind) {
            case 0: ((MainActivity)target).finish(); break;
            default: {
                ChordDialog ads = ((AdDialog)target).ads;
                ApplicationContext context = (ApplicationContext)ads.appContext;
                context.interstitialLoaded = true;
                ChordDialog.showInterstitial(ads, context, ads.adUnitId);
                break;
            }
        }
    }
}
