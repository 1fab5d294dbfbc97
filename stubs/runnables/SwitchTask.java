// Stand-in for the measurement service call runnable (analytics library): kind 22 answers the app instance id.
package runnables;

import android.os.Bundle;

import app.measurement.AppInfo;
import app.measurement.ServiceClient;

import com.google.android.gms.internal.measurement.k0_2;

public final class SwitchTask implements Runnable {
    public final ServiceClient client;
    public final AppInfo appInfo;
    public final k0_2 callback;
    public final int kind;

    public SwitchTask(ServiceClient client, AppInfo appInfo, k0_2 callback, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            Bundle result = new Bundle();
            result.putString("r", appInfo.appInstanceId);
            callback.a(result);
        }
    }
}
