/*
 * One OnBackPressedCallback serves two screens: kind, fixed at construction, picks the branch in
 * handleOnBackPressed, and each branch casts owner to the activity type it needs. Every kind other
 * than 1 takes the default branch, so owner must then be a BaseSongListActivity.
 */
package app.screens;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.ClickHandler;

import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

import dialogs.DialogHelper;
import ui.AlertDialogConfig;

/**
 * Back press of the song-list screens. Kind 1 (Home): close an open drawer, otherwise ask before
 * exiting. Kind 3 (Favourites): collapse an open search, otherwise slide out.
 */
public final class SongListBackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public SongListBackCallback(Object owner, boolean enabled, int kind) {
        super(enabled);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
        case 1: {
            // A kind of 1 with an owner that is not a MainActivity fails here with
            // ClassCastException.
            MainActivity activity = (MainActivity) owner;
            // findDrawerWithGravity gives null when no drawer sits at the start edge, so null is
            // checked before asking whether it is open.
            View drawerView = activity.drawerLayout.findDrawerWithGravity(GravityCompat.START);
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
                activity.drawerLayout.closeDrawers();
                // Returning consumes this back press, so the exit prompt only comes on the next
                // one.
                return;
            }
            AlertDialogConfig dialogConfig = new AlertDialogConfig();
            dialogConfig.title = "Exit";
            dialogConfig.message = "Do you want to exit?";
            dialogConfig.positiveListener = new ClickHandler(0, activity);
            DialogHelper.show(activity, dialogConfig);
            break;
        }
        default: {
            BaseSongListActivity activity = (BaseSongListActivity) owner;
            if (activity.toolbar.hasExpandedActionView()) {
                activity.toolbar.collapseActionView();
                // Returning keeps the screen open; only a back press with no expanded view
                // finishes it.
                return;
            }
            activity.finish();
            // Called right after finish, so the slide animations apply to this screen closing.
            activity.overridePendingTransition(R.anim.slide_init, R.anim.slide_out);
            break;
        }
        }
    }
}
