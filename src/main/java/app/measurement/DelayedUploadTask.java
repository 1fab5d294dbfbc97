/*
 * Runnable carrying one upload step for an UploadScheduler, with every input fixed in final
 * fields. run() applies packageInfo, then calls updateStatus with false and the stored timestamp.
 * It then calls scheduleUpload with true as its fifth argument. Last, and only when the
 * deferredUpload config flag is on, it calls notifyChange with packageInfo and service.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.i8;

public final class DelayedUploadTask implements Runnable {

    public final UploadScheduler callback;
    public final ServiceInfo packageInfo;
    public final long delayMillis;
    public final int attempt;
    public final long timestamp;
    public final boolean flag;
    public final ServiceInfo service;

    /**
     * Stores each argument in its field; run() applies and
     * schedules packageInfo and passes both to notifyChange.
     */
    public DelayedUploadTask(UploadScheduler callback, ServiceInfo packageInfo, long timestamp, int attempt, long delay, boolean flag, ServiceInfo service) {
        this.callback = callback;
        this.packageInfo = packageInfo;
        this.timestamp = timestamp;
        this.attempt = attempt;
        this.delayMillis = delay;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        UploadScheduler callback = this.callback;
        ServiceInfo packageInfo = this.packageInfo;
        callback.applyServiceInfo(packageInfo);
        callback.updateStatus(false, this.timestamp);
        // delayMillis fills the argument slot where DelayedUploadTask2 passes its timestamp.
        UploadScheduler.scheduleUpload(this.callback, this.packageInfo, this.attempt, this.delayMillis, true, this.flag);
        i8.b();
        if (((MeasurementApp) callback.owner).config.isEnabled(null, Flags.deferredUpload)) {
            UploadScheduler.notifyChange(callback, packageInfo, this.service);
        }
    }
}
