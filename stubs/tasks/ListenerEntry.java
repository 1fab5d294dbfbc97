// Stand-in for the Tasks API's queued listener: on completion it posts GenericTask (4 completion, 5 failure, 6 success) to its executor.
package tasks;

import app.measurement.GenericTask;

import java.util.concurrent.Executor;

public class ListenerEntry {
    private static final int CANCEL = 0;

    public final Object lock = new Object();
    public Object listener;
    public final Executor executor;
    /** The GenericTask kind that delivers to this listener, or CANCEL (which has no kind). */
    private final int kind;

    ListenerEntry(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public ListenerEntry(Executor executor, SuccessHandler listener) {
        this(executor, listener, 6);
    }

    public ListenerEntry(Executor executor, FailureHandler listener) {
        this(executor, listener, 5);
    }

    public ListenerEntry(Executor executor, CompletionHandler listener) {
        this(executor, listener, 4);
    }

    public ListenerEntry(Executor executor, CancelHandler listener) {
        this(executor, listener, CANCEL);
    }

    /** Called once with the completed task; posts only if the outcome is one this listener hears. */
    void deliver(TaskResult task) {
        boolean hears;
        switch (kind) {
            case 4:
                hears = true;
                break;
            case 5:
                hears = !task.canceled && task.getError() != null;
                break;
            case 6:
                hears = task.isSuccessful();
                break;
            default:
                if (task.canceled) {
                    executor.execute(() -> {
                        synchronized (lock) {
                            if (listener != null) {
                                ((CancelHandler) listener).handleCancel();
                            }
                        }
                    });
                }
                return;
        }
        if (hears) {
            executor.execute(new GenericTask(this, kind, task));
        }
    }
}
