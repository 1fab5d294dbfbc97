// Stand-in for Play Core's bound-service calls: kind 0 binds then runs the inner call; the update-info and review-info calls complete their source.
package service;

import android.content.Intent;

import app.update.UpdateService;
import playreview.ReviewService;
import tasks.ResultSource;

public class ServiceTask implements Runnable {
    private final int kind;
    private final Object client;
    /** The request's own source (failed if the connection is lost; no connection is lost here). */
    private final ResultSource source;
    private final ResultSource callbackSource;
    private final ServiceTask inner;
    private final String packageName;

    /** kind 2: request review info and complete callbackSource. */
    public ServiceTask(ReviewService reviewService, ResultSource source, ResultSource callbackSource, int kind) {
        this(kind, reviewService, source, callbackSource, null, reviewService.packageName);
    }

    /** kind 0: bind the connection, then run inner. */
    public ServiceTask(ServiceConnector connector, ResultSource source, ServiceTask inner, int kind) {
        this(kind, connector, source, source, inner, null);
    }

    /** The update-info request. */
    public ServiceTask(UpdateService updateService, ResultSource source, String packageName, ResultSource callbackSource) {
        this(1, updateService, source, callbackSource, null, packageName);
    }

    private ServiceTask(int kind, Object client, ResultSource source, ResultSource callbackSource, ServiceTask inner,
            String packageName) {
        this.kind = kind;
        this.client = client;
        this.source = source;
        this.callbackSource = callbackSource;
        this.inner = inner;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    ServiceConnector connector = (ServiceConnector) client;
                    if (connector.bound == null) {
                        connector.logger.info("Initiate binding to the service.");
                        connector.bound = connector.installed;
                    }
                    inner.run();
                    return;
                }
                case 1: {
                    UpdateService updateService = (UpdateService) client;
                    callbackSource.result.setResult(updateService.connection.bound.requestUpdateInfo(packageName));
                    return;
                }
                default: {
                    ReviewService reviewService = (ReviewService) client;
                    Intent reviewInfo = reviewService.connection.bound.requestReviewInfo(packageName);
                    callbackSource.result.setResult(reviewInfo);
                }
            }
        } catch (Exception e) {
            // A store that answers with an error fails the request's task.
            callbackSource.result.setError(e);
        }
    }
}
