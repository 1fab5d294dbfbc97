/*
 * Keeps a single MainActivity reference in a final field for sharing.
 */
package app.main;

import com.melmetra.lyricschords.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;
    public ActivityHolder(MainActivity activity){
        this.activity = activity;
    }
}
