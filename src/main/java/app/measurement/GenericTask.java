/*
 * A single Runnable that uses kind to pick one of many unrelated jobs, casting target and payload
 * to whatever that branch expects. Kind 0 starts the measurement host and kind 1 sets the event
 * interceptor. Kinds 2–7 cover task continuations, listener callbacks and Callable execution. Kind
 * 8 marks favourite songs, kind 9 starts a smooth scroll and kind 10 stores a downloaded song
 * list. Any other value drains a LimitedDispatcher queue. A kind that does not match its objects
 * fails with ClassCastException when run.
 */
package app.measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.melmetra.lyricschords.MainActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import concurrent.SimpleExecutor;
import kotlin.coroutines.EmptyCoroutineContext;
import app.data.SongDatabase;
import kotlinx.coroutines.internal.LimitedDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import models.Song;
import tasks.CancelHandler;
import tasks.CompletionHandler;
import tasks.ContinuationException;
import tasks.ContinuationRunner;
import tasks.ExecutorHolder;
import tasks.FailureHandler;
import tasks.ListenerEntry;
import tasks.SuccessHandler;
import tasks.TaskResult;
import utils.AppUtils;

public final class GenericTask implements Runnable {

    /**
     * Selects the branch of run(). Any value outside 0 to 10, including negatives, reaches the
     * default queue-draining branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final, because the default branch replaces it with each next queued Runnable while
     * draining.
     */
    public Object payload;

    /**
     * Argument order is (payload, target, kind), while the other constructor uses (target, kind,
     * payload); both leave the same three fields set.
     */
    public GenericTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public GenericTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs for kind 5. Under the entry's lock, it passes the task's error to the failure listener
     * if one is still registered, so a listener nulled under the same lock is skipped. The error
     * must be non-null.
     */
    private void failWithException() {
        synchronized (((ListenerEntry) this.target).lock) {
            if (((ListenerEntry) this.target).listener != null) {
                FailureHandler onFailureListener = (FailureHandler) ((ListenerEntry) this.target).listener;
                Exception error = ((TaskResult) this.payload).getError();
                AppUtils.requireNonNull(error);
                onFailureListener.handleFailure(error);
            }
        }
    }

    /**
     * Runs for kind 6, with the same locking and null-listener rule as failWithException. It hands
     * the task's result to the success listener without any non-null check on that result.
     */
    private void completeWithResult() {
        synchronized (((ListenerEntry) this.target).lock) {
            if (((ListenerEntry) this.target).listener != null) {
                ((SuccessHandler) ((ListenerEntry) this.target).listener).handleSuccess(((TaskResult) this.payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            // Host startup, which must run on the worker thread. It builds each component, stores
            // it on the host and initializes all but ReceiverComponent, in this order. The host's
            // configSource must already be set, because it is handed to settings.
            case 0: {
                MeasurementHost measurementInstance = (MeasurementHost) this.target;
                measurementInstance.getWorker().checkOnWorker();
                measurementInstance.versionCheck = new PlayStoreVersionCheck(measurementInstance);
                final LocalStore store = new LocalStore(measurementInstance);
                store.initialize();
                measurementInstance.store = store;
                final Settings settings = measurementInstance.getSettings();
                ConfigSource configSource = measurementInstance.configSource;
                AppUtils.requireNonNull(configSource);
                settings.configSource = configSource;
                final UploadState uploadState = new UploadState(measurementInstance);
                uploadState.initialize();
                measurementInstance.uploadState = uploadState;
                final BatchComponent batchComponent = new BatchComponent(measurementInstance);
                batchComponent.initialize();
                measurementInstance.batchComponent = batchComponent;
                NetworkComponent networkComponent = new NetworkComponent(measurementInstance, 1);
                networkComponent.initialize();
                measurementInstance.networkComponent = networkComponent;
                SessionComponent sessionComponent = new SessionComponent(measurementInstance);
                sessionComponent.initialize();
                measurementInstance.sessionComponent = sessionComponent;
                measurementInstance.receiverComponent = new ReceiverComponent(measurementInstance);
                // Each InitializableComponent constructor bumps createdComponents and each
                // completed initialize bumps initializedComponents. A mismatch therefore means a
                // component was built but not initialized; it is only logged, and startup still
                // marks the host ready.
                if (measurementInstance.createdComponents != measurementInstance.initializedComponents) {
                    MeasurementLogger logger = measurementInstance.getLogger();
                    Integer created = measurementInstance.createdComponents;
                    Integer initialized = measurementInstance.initializedComponents;
                    logger.error.logWithArgs(created, initialized, "Not all upload components initialized");
                }
                measurementInstance.ready = true;
                measurementInstance.getWorker().checkOnWorker();
                LocalStore localStore = measurementInstance.store;
                MeasurementHost.checkComponent(localStore);
                localStore.prepare();
                // Zero marks an init time that was never recorded. It is stamped once from
                // System.currentTimeMillis, and the clock is only null-checked, so later startups
                // keep the first value.
                if (measurementInstance.uploadState.initTime.get() == 0L) {
                    LongPreference initTime = measurementInstance.uploadState.initTime;
                    measurementInstance.getClock().getClass();
                    initTime.set(System.currentTimeMillis());
                }
                // Queue processing comes last, after the store is prepared and every component is
                // in place.
                measurementInstance.processQueue();
                return;
            }
            // Installs or clears the scheduler's EventInterceptor after its thread and active
            // checks. Null always clears it, and setting the same instance again skips the check.
            // A different non-null interceptor passes require only when none is current. Example:
            // with current A, new B gives require false; with current null, new B installs B.
            case 1: {
                UploadScheduler scheduler = ((AppMeasurementDynamiteService) this.target).app.scheduler;
                MeasurementApp.verifyScheduler(scheduler);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                scheduler.verifyThread();
                scheduler.verifyActive();
                if (interceptor != null) {
                    EventInterceptor current = scheduler.interceptor;
                    if (interceptor != current) {
                        AppUtils.require("EventInterceptor already set.", current == null);
                    }
                }
                scheduler.interceptor = interceptor;
                return;
            }
            // Continuation that maps a finished task to a value. A canceled input cancels the
            // result without running the continuation. Otherwise the return value or the thrown
            // exception is written into result, never thrown out of run().
            case 2: {
                boolean isCanceled = ((TaskResult) this.payload).canceled;
                if (!isCanceled) {
                    Object obj;
                    try {
                        obj = ((ContinuationRunner) this.target).continuation.apply((TaskResult) this.payload);
                    } catch (ContinuationException e) {
                        // A ContinuationException is unwrapped to its cause when that cause is an
                        // Exception, so result carries the underlying error; any other cause keeps
                        // the wrapper.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationRunner) this.target).result.setError((Exception) e.getCause());
                        } else {
                            ((ContinuationRunner) this.target).result.setError(e);
                        }
                        return;
                    } catch (Exception e2) {
                        ((ContinuationRunner) this.target).result.setError(e2);
                        return;
                    }
                    ((ContinuationRunner) this.target).result.setResult(obj);
                    return;
                }
                ((ContinuationRunner) this.target).result.cancel();
                return;
            }
            // Continuation that returns another task. Unlike kind 2, it runs without checking
            // whether the input was canceled, and receiver is then wired to the task it returns.
            case 3: {
                Object localContinuation = this.target;
                TaskResult nextTask;
                try {
                    nextTask = (TaskResult) ((ContinuationRunner) localContinuation).continuation.apply((TaskResult) this.payload);
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) localContinuation).result.setError((Exception) e.getCause());
                    } else {
                        ((ContinuationRunner) localContinuation).result.setError(e);
                    }
                    return;
                } catch (Exception e2) {
                    ((ContinuationRunner) localContinuation).result.setError(e2);
                    return;
                }
                ContinuationRunner receiver = (ContinuationRunner) localContinuation;
                // A null task cannot be chained, so receiver is failed with a NullPointerException
                // rather than the exception escaping run().
                if (nextTask == null) {
                    receiver.handleFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Receiver is attached to nextTask as its success, failure and cancel handler,
                // each on the direct executor, with flush called after each enqueue. However
                // nextTask ends is what reaches receiver.
                SimpleExecutor executor = ExecutorHolder.direct;
                ListenerEntry successEntry = new ListenerEntry((Executor) executor, (SuccessHandler) receiver);
                nextTask.handlers.enqueue(successEntry);
                nextTask.flush();
                nextTask.addFailureHandler(executor, receiver);
                ListenerEntry cancelEntry = new ListenerEntry(executor, (CancelHandler) receiver);
                nextTask.handlers.enqueue(cancelEntry);
                nextTask.flush();
                return;
            }
            // Completion listener callback, held to the same lock and null-listener rule as kinds
            // 5 and 6. It receives the whole task rather than a result or an error.
            case 4:
                synchronized (((ListenerEntry) this.target).lock) {
                    if (((ListenerEntry) this.target).listener != null) {
                        ((CompletionHandler) ((ListenerEntry) this.target).listener).handleCompletion((TaskResult) this.payload);
                        return;
                    }
                    return;
                }
            case 5:
                failWithException();
                return;
            case 6:
                completeWithResult();
                return;
            // Runs the Callable and records its outcome. An Exception is stored as it is, while
            // any other Throwable, such as an Error, is wrapped in a RuntimeException so setError
            // always gets an Exception.
            case 7:
                try {
                    Object callable = ((Callable) this.target).call();
                    ((TaskResult) this.payload).setResult(callable);
                } catch (Exception e6) {
                    ((TaskResult) this.payload).setError(e6);
                } catch (Throwable throwable) {
                    ((TaskResult) this.payload).setError(new RuntimeException(throwable));
                }
                return;
            // Payload is a dash-separated list of ids: "12-40-7" marks ids 12, 40 and 7 as
            // favourite with value 1. A non-numeric part, including the single "" that an empty
            // string yields, throws NumberFormatException and stops the loop, while earlier ids
            // stay marked.
            case 8:
                for (String s2 : ((String) this.payload).split("-")) {
                    ((SongDatabase) ((DownloadCallback) this.target).database).setFavourite(Long.parseLong(s2), 1);
                }
                return;
            // Payload is the layout manager and target is the scroller, the reverse of most
            // branches.
            case 9:
                ((LinearLayoutManager) this.payload).startSmoothScroll((LinearSmoothScroller) this.target);
                return;
            // Handles a download response string. A null response does nothing, and every
            // exception, including JSON parse errors, is caught and printed below.
            case 10: {
                SongDownloadRequest downloadRequest = ((SongDownloadRunnable) this.target).request;
                Object response = this.payload;
                downloadRequest.getClass();
                String statusKey = "status";
                String contentKey = "content";
                if ((String) response != null) {
                    try {
                        JSONObject responseJson = new JSONObject((String) response);
                        String string = responseJson.getString(statusKey);
                        Context context = downloadRequest.context.get();
                        // Only the status "OK" uses the content array. Any other status calls
                        // done() when the context is still available and stores nothing.
                        if (string.equals("OK")) {
                            JSONArray jsonArray = responseJson.getJSONArray(contentKey);
                            if (downloadRequest.userState.canDownload) {
                                // A collected context skips both storing and finish().
                                if (context != null) {
                                    SongDatabase database = new SongDatabase(context, false);
                                    int count = jsonArray.length();
                                    Song[] songArray = new Song[count];
                                    // Every entry is parsed before the transaction opens, so a
                                    // malformed entry, for example one missing "video_id", aborts
                                    // with nothing written.
                                    for (int index = 0; index < count; index++) {
                                        Song song = new Song();
                                        JSONObject songJson = jsonArray.getJSONObject(index);
                                        song.id = songJson.getInt("id");
                                        song.title = songJson.getString("title");
                                        song.artist = songJson.getString("singer");
                                        song.album = songJson.getString("album");
                                        song.category = songJson.getString("category");
                                        song.position = -1;
                                        song.content = songJson.getString(contentKey);
                                        song.videoId = songJson.getString("video_id");
                                        songArray[index] = song;
                                    }
                                    // All inserts share one transaction, marked successful only
                                    // after the last insert. endTransaction in finally then
                                    // commits, or rolls back every row if an insert threw.
                                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                    writableDatabase.beginTransaction();
                                    try {
                                        int index = 0;
                                        while (true) {
                                            int total = songArray.length;
                                            if (index >= total) {
                                                break;
                                            }
                                            database.insertSong((Song) songArray[index]);
                                            index++;
                                        }
                                        writableDatabase.setTransactionSuccessful();
                                    } finally {
                                        writableDatabase.endTransaction();
                                    }
                                    // Reached only after a committed insert; an insert failure
                                    // skips it by jumping to the catch below.
                                    downloadRequest.finish(context, responseJson);
                                }
                            } else {
                                // When downloading is not allowed, a non-empty list sets the
                                // "lc_watch_ad" preference, loads an ad and calls done(), while an
                                // empty list does none of these.
                                int count = jsonArray.length();
                                if (count > 0) {
                                    DownloadCallback downloadCallback = downloadRequest.callback;
                                    Context applicationContext = ((MainActivity) downloadCallback.activity).getApplicationContext();
                                    AppUtils.putBoolean(applicationContext, "lc_watch_ad", true);
                                    ((MainActivity) downloadCallback.activity).adLoader.load();
                                    downloadCallback.done();
                                }
                                // Thrown in both sub-cases and caught by the handler below, which
                                // only prints it.
                                throw new Exception("Download not eligible!");
                            }
                        } else {
                            if (context != null) {
                                downloadRequest.callback.done();
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Runs queued tasks, handing back to the dispatcher after 16 in a row.
                LimitedDispatcher queue;
                int runs = 0;
                // Each task's Throwable goes to handleCoroutineException, so one failure does not
                // stop the drain. The loop ends as soon as nextTask returns null.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable throwable) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                    }
                    queue = (LimitedDispatcher) this.target;
                    Runnable next = queue.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++runs < 16 || !queue.dispatcher.isDispatchNeeded());
                queue.dispatcher.dispatch(queue, this);
                return;
            }
        }
    }
}
