// Stand-in for the ads SDK's background executors: a is a thread pool, b a serial executor.
package app.adsutil;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class BackgroundExecutors {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;

    private BackgroundExecutors() {
    }
}
