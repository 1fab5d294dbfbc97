package app.screens;

import android.view.View;
import android.widget.TextView;

import com.melmetra.lyricschords.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView row of a single chord diagram: the numbered chord name and its diagram.
 */
public final class ChordViewHolder extends RecyclerView.ViewHolder
{

    // Numbering with the chord name
    public final TextView chordNumberView;

    // Chord sample shown as its diagram
    public final TextView chordSampleView;

    // Chord name
    public final TextView chordNameView;

    /**
     * The three text views are looked up once per inflated row, so binding a recycled row needs no
     * further findViewById calls.
     */
    public ChordViewHolder(View chordDiagramLayout)
    {
        super(chordDiagramLayout);
        chordNumberView = chordDiagramLayout.findViewById(R.id.eachChordNumbering);
        chordSampleView = chordDiagramLayout.findViewById(R.id.eachChordSample);
        chordNameView = chordDiagramLayout.findViewById(R.id.chordName);
    }
}
