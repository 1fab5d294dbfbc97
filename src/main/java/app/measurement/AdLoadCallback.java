package app.measurement;

import adloading.AdLoader;
import adloading.WatchAdHandler;
import app.adsdk.RewardListener;
import playreview.ReviewService;
import service.ServiceConnector;
import tasks.CompletionHandler;
import tasks.ResultSource;
import tasks.TaskResult;

/**
 * One class for three unrelated roles, picked by kind: the review manager holding the review
 * service (kind 0), the completion listener that ends a review request on its connector (kind 9),
 * and the reward listener of a rewarded ad shown for a download (kind 13).
 */
public final class AdLoadCallback implements CompletionHandler, RewardListener {

    public final int kind;
    public final Object delegate;
    public final Object payload;
    public final Object handler;

    public AdLoadCallback(ReviewService reviewService) {
        this.kind = 0;
        this.delegate = reviewService;
        this.payload = null;
        this.handler = null;
    }

    public AdLoadCallback(ServiceConnector connector, ResultSource source, int kind) {
        this.kind = kind;
        this.delegate = connector;
        this.payload = source;
        this.handler = null;
    }

    public AdLoadCallback(AdLoader loader, int kind, WatchAdHandler handler) {
        this.kind = kind;
        this.delegate = loader;
        this.payload = null;
        this.handler = handler;
    }

    @Override
    public final void handleCompletion(TaskResult task) {
        if (kind != 9) {
            return;
        }
        // The finished request leaves the connector's pending set and gives back its hold on the
        // connection.
        ServiceConnector connector = (ServiceConnector) this.delegate;
        synchronized (connector.lock) {
            connector.pending.remove((ResultSource) this.payload);
            if (connector.connectCount.get() > 0) {
                connector.connectCount.decrementAndGet();
            }
        }
    }

    @Override
    public final void onUserEarnedReward() {
        if (kind != 13) {
            return;
        }
        // The shown ad is used up; the handler grants the download and resumes it.
        ((AdLoader) this.delegate).loadedAd = null;
        ((WatchAdHandler) this.handler).onRewardEarned();
    }
}
