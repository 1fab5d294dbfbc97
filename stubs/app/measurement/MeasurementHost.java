// Stand-in for the measurement upload controller (analytics library): holds the components GenericTask kind 0 builds.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.util.DefaultClock;

public class MeasurementHost {
    public final MeasurementApp app;
    public final List<Runnable> queue = new ArrayList<>();
    private final DefaultClock clock = new DefaultClock();
    public PlayStoreVersionCheck versionCheck;
    public LocalStore store;
    public ConfigSource configSource;
    public UploadState uploadState;
    public BatchComponent batchComponent;
    public NetworkComponent networkComponent;
    public SessionComponent sessionComponent;
    public ReceiverComponent receiverComponent;
    public boolean ready;
    public int createdComponents;
    public int initializedComponents;

    public MeasurementHost(MeasurementApp app) {
        this.app = app;
    }

    public Worker getWorker() {
        return app.worker;
    }

    public Settings getSettings() {
        return app.config;
    }

    public MeasurementLogger getLogger() {
        return app.logger;
    }

    public DefaultClock getClock() {
        return clock;
    }

    public static void checkComponent(InitializableComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        component.checkInitialized();
    }

    /** Runs the work queued before start-up, in order. */
    public void processQueue() {
        getWorker().checkOnWorker();
        List<Runnable> pending = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : pending) {
            task.run();
        }
    }
}
