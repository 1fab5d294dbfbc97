// Stand-in for Play Core's AppUpdateManager: a is its service client, b the app's context.
package app.update;

import android.content.Context;

public class UpdateClient {
    public final UpdateService a;
    public final Context b;

    public UpdateClient(Context context) {
        this.a = new UpdateService();
        this.b = context;
    }
}
