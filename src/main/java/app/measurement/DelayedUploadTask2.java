/*
 * Runnable that repeats DelayedUploadTask's steps without the updateStatus call. It runs
 * applyServiceInfo, then scheduleUpload with false as its fifth argument, then notifyChange, but
 * only when deferredUpload is enabled.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.i8;

public final class DelayedUploadTask2 implements Runnable {
    public final UploadScheduler callback;
    public final ServiceInfo packageInfo;
    public final int attempt;
    public final long timestamp;
    public final boolean flag;
    public final ServiceInfo service;

    /**
     * Takes attempt before timestamp, the reverse of DelayedUploadTask's constructor, so the
     * positional arguments differ between the two.
     */
    public DelayedUploadTask2(UploadScheduler callback, ServiceInfo packageInfo, int attempt, long timestamp, boolean flag, ServiceInfo service) {
        this.callback = callback;
        this.packageInfo = packageInfo;
        this.attempt = attempt;
        this.timestamp = timestamp;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        UploadScheduler callback = this.callback;
        ServiceInfo packageInfo = this.packageInfo;
        callback.applyServiceInfo(packageInfo);
        UploadScheduler.scheduleUpload(callback, this.packageInfo, this.attempt, this.timestamp, false, this.flag);
        i8.b();
        if (((MeasurementApp) callback.owner).config.isEnabled(null, Flags.deferredUpload)) {
            UploadScheduler.notifyChange(callback, packageInfo, this.service);
        }
    }
}
