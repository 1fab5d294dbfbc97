// Stand-in for the measurement service client (analytics library): an always-connected service that runs posted calls at once.
package app.measurement;

import java.util.UUID;

public class ServiceClient {
    public final MeasurementApp app;
    public final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    public boolean initialized;

    public ServiceClient(MeasurementApp app) {
        this.app = app;
    }

    public void checkThread() {
        app.worker.checkOnWorker();
    }

    public void checkActive() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public AppInfo buildAppInfo(boolean withIds) {
        return new AppInfo(appInstanceId);
    }

    public void post(Runnable call) {
        call.run();
    }
}
