package app.screens;

import android.content.SharedPreferences;
import android.view.View;

import utils.AppUtils;

/**
 * Handles clicks on the buttons of {@link BaseSongListActivity}: the clear-history
 * link and the fab. {@code action} selects the behaviour.
 */
public final class ButtonClickListener implements View.OnClickListener
{

    public final int action;
    public final BaseSongListActivity host;

    public ButtonClickListener(BaseSongListActivity host, int action)
    {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                // Clear history link on the history section
                SharedPreferences prefs = host.getSharedPreferences("lc_sh_pf", host.MODE_PRIVATE);
                SharedPreferences.Editor spEditor = prefs.edit();
                spEditor.remove("lc_history_list");
                spEditor.apply();
                host.historyList.clear();
                host.historyAdapter.notifyDataSetChanged();
                host.historyNotFoundView.setVisibility(View.VISIBLE);
                break;
            // Any action other than 0 is handled as the fab.
            default:
                // The fab
                AppUtils.scrollToTop(host.songList);
                break;
        }
    }
}
