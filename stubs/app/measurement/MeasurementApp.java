// Stand-in for the measurement app singleton (analytics library): builds and holds the front-end components.
package app.measurement;

import android.content.Context;

public class MeasurementApp {
    public final Context context;
    public final Worker worker;
    public final Settings config = new Settings();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final ResultDispatcher dispatcher = new ResultDispatcher();
    public final UploadScheduler scheduler;
    public final ServiceClient serviceClient;
    public Boolean enabled;

    /** Starts on the calling thread, which becomes the worker; its components are initialized at once. */
    public MeasurementApp(Context context) {
        this.context = context;
        this.worker = new Worker(Thread.currentThread());
        this.scheduler = new UploadScheduler(this);
        this.serviceClient = new ServiceClient(this);
        scheduler.initialized = true;
        serviceClient.initialized = true;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public static void verifyScheduler(UploadScheduler scheduler) {
        verify(scheduler);
    }

    public static void verifyDispatcher(ResultDispatcher dispatcher) {
        verify(dispatcher);
    }

    public static void verifyLogger(MeasurementLogger logger) {
        verify(logger);
    }

    private static void verify(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
