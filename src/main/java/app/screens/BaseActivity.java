package app.screens;

import android.view.MenuItem;

import com.melmetra.lyricschords.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the simple screens (song, guide, settings, about): home/up closes the screen with the
 * slide-out transition.
 */
public class BaseActivity extends AppCompatActivity
{

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            overridePendingTransition(R.anim.slide_init, R.anim.slide_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
