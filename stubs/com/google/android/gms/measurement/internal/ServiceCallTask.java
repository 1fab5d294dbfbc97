// Stand-in for the measurement service call runnable (analytics library): kind 22 answers the app instance id.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.measurement.AppInfo;
import app.measurement.ServiceClient;

import com.google.android.gms.internal.measurement.BundleReceiver;

public final class ServiceCallTask implements Runnable {
    public final ServiceClient client;
    public final AppInfo appInfo;
    public final BundleReceiver callback;
    public final int kind;

    public ServiceCallTask(ServiceClient client, AppInfo appInfo, BundleReceiver callback, int kind) {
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
            callback.receive(result);
        }
    }
}
