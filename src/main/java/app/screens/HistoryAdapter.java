package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmetra.lyricschords.R;

import java.util.ArrayList;

import models.Song;

/**
 * History list adapter: one row per played song. The list is kept by reference, so callers that
 * change it in place only need {@link #notifyDataSetChanged()}.
 */
public final class HistoryAdapter extends ArrayAdapter<Song> {

    public HistoryAdapter(Context context, ArrayList list) {
        super(context, R.layout.history_row, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.history_row, parent, false);
        }
        TextView titleView = row.findViewById(R.id.history_song_title);
        titleView.setText(getItem(position).title);
        return row;
    }
}
