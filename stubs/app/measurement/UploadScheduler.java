// Stand-in for the measurement front end (analytics library): event interceptor and storage consent; it keeps the consent calls it was asked to do.
package app.measurement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadScheduler {
    public final MeasurementApp owner;
    public final List<List<Object>> calls = new ArrayList<>();
    public EventInterceptor interceptor;
    public boolean initialized;

    public UploadScheduler(MeasurementApp owner) {
        this.owner = owner;
    }

    public void verifyThread() {
        owner.worker.checkOnWorker();
    }

    public void verifyActive() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void applyServiceInfo(ServiceInfo info) {
        calls.add(Arrays.asList("apply", info));
    }

    public void updateStatus(boolean enabled, long timestamp) {
        calls.add(Arrays.asList("status", enabled, timestamp));
    }

    public static void scheduleUpload(UploadScheduler scheduler, ServiceInfo info, int attempt, long time, boolean delayed, boolean flag) {
        scheduler.calls.add(Arrays.asList("schedule", info, attempt, time, delayed, flag));
    }

    public static void notifyChange(UploadScheduler scheduler, ServiceInfo previous, ServiceInfo current) {
        scheduler.calls.add(Arrays.asList("notify", previous, current));
    }
}
