// Stand-in for the ads SDK's background executors: a thread pool and a serial executor.
package app.adsutil;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class BackgroundExecutors {
    public static final Executor THREAD_POOL = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL = AsyncTask.SERIAL_EXECUTOR;

    private BackgroundExecutors() {
    }
}
