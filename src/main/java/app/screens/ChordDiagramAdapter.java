/*
 * RecyclerView adapter that shows one numbered row per chord name in the given list, each with a
 * diagram character and the name drawn in a fixed color. It keeps the list it is given rather than
 * a copy, so its rows follow later changes to that list once the adapter is notified.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter listing all the chord diagrams.
 */
public final class ChordDiagramAdapter extends RecyclerView.Adapter
{

    public final LayoutInflater inflater;
    /**
     * Elements are cast to String when bound, so the list must hold only chord names.
     */
    public final List chords;
    public final int color;

    public ChordDiagramAdapter(Context context, ArrayList chords, int color)
    {
        inflater = LayoutInflater.from(context);
        this.chords = chords;
        this.color = color;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
    {
        View view = inflater.inflate(R.layout.chord_dg_row, parent, false);
        return new ChordViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ChordViewHolder holder = (ChordViewHolder) viewHolder;
        String chord = (String) chords.get(position);
        // Numbering is one-based: position 0 with chord "Am" shows "1. Am".
        String chordNumbering = (position + 1) + ". " + chord;
        holder.chordNumberView.setText(chordNumbering);
        // The diagram is the single character ChordDiagramsActivity.chordSymbol returns for the
        // chord.
        String chordSample = Character.toString(ChordDiagramsActivity.chordSymbol(chord));
        holder.chordSampleView.setText(chordSample);
        holder.chordNameView.setText(chord);
        holder.chordNameView.setTextColor(color);
    }

    @Override
    public final int getItemCount()
    {
        return chords.size();
    }
}
