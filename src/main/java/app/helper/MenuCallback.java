/*
 * Handles the buttons of the rate-us dialog: the positive button sends the user to this app's
 * store listing, and any other button closes the dialog.
 */
package app.helper;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melmetra.lyricschords.MainActivity;

/**
 * Buttons of the "rate us" dialog (kind 4): positive opens this app's store page, negative
 * dismisses the dialog.
 */
public final class MenuCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final MenuActions actions;

    public MenuCallback(int kind, MenuActions actions) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            return;
        }
        MainActivity activity = actions.activity;
        String packageName = activity.getPackageName();
        try {
            // The store app's link scheme is tried first; if no installed app handles it, the same
            // listing opens through the store's web address instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
