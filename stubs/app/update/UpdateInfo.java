// Stand-in for Play Core's AppUpdateInfo: whether an update is available and the intent of its update flow.
package app.update;

import android.content.Intent;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final int availability;
    public final Intent updateIntent;

    public UpdateInfo(int availability, Intent updateIntent) {
        this.availability = availability;
        this.updateIntent = updateIntent;
    }
}
