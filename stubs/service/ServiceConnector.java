// Stand-in for Play Core's connection to the Play Store service. No Play Store here: connect() gives null unless a test sets store.
package service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.update.UpdateInfo;
import logging.PlayLogger;
import tasks.ResultSource;

public class ServiceConnector {
    /** What the Play Store service answers; an answer may also be thrown as an error. */
    public interface Store {
        UpdateInfo requestUpdateInfo(String packageName) throws Exception;

        /** The intent that shows the review flow. */
        Intent requestReviewInfo(String packageName) throws Exception;
    }

    /** Test hook: the installed Play Store, null (the default) when there is none. */
    public static Store store;

    public final Object lock = new Object();
    public final Set<ResultSource> pending = new HashSet<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final PlayLogger logger;
    final Store installed;
    /** The bound service, null until a ServiceTask of kind 0 binds it. */
    Store bound;
    private Handler handler;

    private ServiceConnector(Store installed, PlayLogger logger) {
        this.installed = installed;
        this.logger = logger;
    }

    /** A connection to the installed Play Store, or null when there is none. */
    public static ServiceConnector connect(PlayLogger logger) {
        return store == null ? null : new ServiceConnector(store, logger);
    }

    /** Requests run on the main looper, one after another, as the service's calls come back there. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
