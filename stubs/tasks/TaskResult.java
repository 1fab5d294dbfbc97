// Stand-in for the Tasks API's Task: completes once with a result, an error or cancellation, then delivers to its listeners.
package tasks;

import app.tasks.DefaultExecutors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TaskResult {
    /** Listeners waiting for the task; flush hands each one the completed task exactly once. */
    public static final class ListenerQueue {
        private final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

        public synchronized void enqueue(ListenerEntry entry) {
            entries.add(entry);
        }

        synchronized ListenerEntry poll() {
            return entries.poll();
        }
    }

    private final Object lock = new Object();
    public final ListenerQueue handlers = new ListenerQueue();
    private boolean complete;
    public boolean canceled;
    private Object result;
    private Exception error;

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** The result; a failed task throws its error wrapped in ContinuationException. */
    public Object getResult() {
        synchronized (lock) {
            if (error != null) {
                throw new ContinuationException(error);
            }
            return result;
        }
    }

    boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && error == null;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        flush();
    }

    public void setError(Exception e) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            error = e;
        }
        flush();
    }

    public void cancel() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        flush();
    }

    /** Delivers every queued listener once the task is complete; before that it does nothing. */
    public void flush() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        ListenerEntry entry;
        while ((entry = handlers.poll()) != null) {
            entry.deliver(this);
        }
    }

    public TaskResult addFailureHandler(Executor executor, FailureHandler handler) {
        handlers.enqueue(new ListenerEntry(executor, handler));
        flush();
        return this;
    }

    /** The completion listener runs on the main thread. */
    public TaskResult addListener(CompletionHandler handler) {
        handlers.enqueue(new ListenerEntry(DefaultExecutors.MAIN_THREAD, handler));
        flush();
        return this;
    }

    /** The continuation gets this task once complete; its return value completes the returned task. */
    public TaskResult continueWith(Executor executor, ContinuationRunner.Continuation continuation) {
        ContinuationRunner runner = new ContinuationRunner(executor, continuation, false);
        handlers.enqueue(runner);
        flush();
        return runner.result;
    }

    /** The continuation returns another task, whose outcome completes the returned task. */
    public TaskResult continueWithTask(Executor executor, ContinuationRunner.Continuation continuation) {
        ContinuationRunner runner = new ContinuationRunner(executor, continuation, true);
        handlers.enqueue(runner);
        flush();
        return runner.result;
    }
}
