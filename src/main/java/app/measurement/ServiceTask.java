/*
 * Runnable that serves one of two requests, chosen by taskId, and answers through a
 * BundleReceiver. Id 0 checks the service client's thread and active state, builds AppInfo, and
 * posts a ServiceCallTask built with code 22 and the callback. Any other id sends the callback a
 * boolean.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.ServiceCallTask;

public final class ServiceTask implements Runnable {

    public final int taskId;
    public final AppMeasurementDynamiteService service;
    public final BundleReceiver callback;

    public ServiceTask(AppMeasurementDynamiteService service, BundleReceiver callback, int taskId) {
        this.taskId = taskId;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        BundleReceiver callback = this.callback;
        AppMeasurementDynamiteService service = this.service;
        switch (taskId) {
            case 0: {
                ServiceClient serviceClient = service.app.getServiceClient();
                serviceClient.checkThread();
                serviceClient.checkActive();
                AppInfo appInfo = serviceClient.buildAppInfo(false);
                serviceClient.post(new ServiceCallTask(serviceClient, appInfo, callback, 22));
                return;
            }
            default: {
                ResultDispatcher dispatcher = service.app.dispatcher;
                MeasurementApp.verifyDispatcher(dispatcher);
                MeasurementApp measurementApp = service.app;
                // enabled is a nullable Boolean, and null counts as false, so only an explicit
                // TRUE sends true.
                dispatcher.sendBoolean(callback, measurementApp.enabled != null && measurementApp.enabled.booleanValue());
                return;
            }
        }
    }
}
