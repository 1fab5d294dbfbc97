// Stand-in for Play Core's AppUpdateManager: its update service client and the app's context.
package app.update;

import android.content.Context;

public class UpdateClient {
    public final UpdateService updateService;
    public final Context context;

    public UpdateClient(Context context) {
        this.updateService = new UpdateService();
        this.context = context;
    }
}
