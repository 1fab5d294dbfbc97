/*
 * Dialog button handler for the favourites screen's remove-all dialog. Mode 0 unmarks every song
 * as favourite in the database inside a transaction. Only if that succeeds does it empty the
 * favourites screen's in-memory song list and the stored favourites file; a toast reports the
 * outcome either way. Any other mode just closes the options menu.
 */
package app.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.widget.Toast;

import app.main.SongListAdapter;
import toasts.ToastHelper;

import com.melmetra.lyricschords.screens.FavouriteActivity;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Handles the buttons of {@link FavouriteActivity}'s "Remove all" dialog;
 * {@code mode} selects between clearing and dismissing.
 */
public final class ClearFavouritesDialogListener implements DialogInterface.OnClickListener
{

    public final int mode;
    public final FavouriteActivity activity;

    public ClearFavouritesDialogListener(FavouriteActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (mode)
        {
            case 0:
            {
                int requestCode = FavouriteActivity.BASE_REQUEST_CODE;
                String toastMessage;
                boolean success = false;
                SQLiteDatabase db = activity.searchHelper.getWritableDatabase();
                SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
                qb.setTables("song");
                // The transaction commits only if setTransactionSuccessful runs before
                // endTransaction in the finally block; an exception skips it, so the update is
                // rolled back and success stays false.
                db.beginTransaction();
                try
                {
                    // Marks every row at once, as there is no WHERE clause.
                    db.execSQL("UPDATE song SET favourite = -1 ");
                    db.setTransactionSuccessful();
                    success = true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    db.endTransaction();
                }
                if (success)
                {
                    toastMessage = "Cleared successfully";
                    // Update songList in memory too, because it may show the favourites
                    SongListAdapter songAdapter = activity.songAdapter;
                    synchronized (songAdapter)
                    {
                        // The in-memory list is cleared only when the adapter belongs to the
                        // favourites screen; the lock is the one refreshSongList holds while
                        // reloading.
                        if (songAdapter.context instanceof FavouriteActivity)
                        {
                            songAdapter.songs.clear();
                            // Notifies the adapter's observers directly so the list redraws as
                            // empty.
                            songAdapter.mObservable.notifyChanged();
                        }
                    }
                    // Empty the stored favourites file
                    try
                    {
                        // Opening with MODE_PRIVATE truncates the file, and writing an empty
                        // string leaves it empty; a failure here is only printed and the toast
                        // still reports success.
                        FileOutputStream fileOutputStream = activity.openFileOutput("lc_fav_lst", Context.MODE_PRIVATE);
                        OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);
                        writer.write("");
                        writer.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    toastMessage = "Sorry, action failed!";
                ToastHelper.show(activity, toastMessage, Toast.LENGTH_SHORT);
                break;
            }
            default:
            {
                int requestCode = FavouriteActivity.BASE_REQUEST_CODE;
                // Cancel
                activity.closeOptionsMenu();
                break;
            }
        }
    }
}
