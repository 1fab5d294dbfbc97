/*
 * Radio group handler for the settings screen that turns the checked button into a number and
 * saves it with AppUtils.saveInt. Mode 0 maps the sort buttons to "lc_sort_by", and any other mode
 * maps the color buttons to "chord_color".
 */
package app.screens;

import android.widget.RadioGroup;

import utils.AppUtils;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.SettingsActivity;

/**
 * Handles the radio buttons of {@link SettingsActivity}: the song sort order
 * ({@code mode} 0) and the chord color (any other {@code mode}).
 */
public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener
{

    public final int mode;
    public final SettingsActivity activity;

    public SettingsRadioListener(SettingsActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (mode)
        {
            case 0:
                // Overwritten by every branch that saves; e.g. checking the artist button stores
                // 1, and an unrecognised id breaks out without saving.
                int sortBy = 1;
                // Find which radio button is selected
                if (checkedId == R.id.title)
                    sortBy = 0;
                else if (checkedId == R.id.artist)
                    sortBy = 1;
                else if (checkedId == R.id.latest)
                    sortBy = 2;
                else
                    break;
                AppUtils.saveInt(activity, "lc_sort_by", sortBy);
                break;
            default:
                int color = 1;
                // Colors are numbered 1 to 7 in the order blue, gray, red, green, chordless,
                // orange, pink; an id outside these leaves the setting unchanged.
                if (checkedId == R.id.blue)
                    color = 1;
                else if (checkedId == R.id.gray)
                    color = 2;
                else if (checkedId == R.id.red)
                    color = 3;
                else if (checkedId == R.id.green)
                    color = 4;
                else if (checkedId == R.id.chordless)
                    color = 5;
                else if (checkedId == R.id.orange)
                    color = 6;
                else if (checkedId == R.id.pink)
                    color = 7;
                else
                    break;
                AppUtils.saveInt(activity, "chord_color", color);
                break;
        }
    }
}
