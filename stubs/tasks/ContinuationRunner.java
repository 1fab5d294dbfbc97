// Stand-in for the Tasks API's continueWith / continueWithTask listener: posts GenericTask kind 2 or 3, then completes result.
package tasks;

import app.measurement.GenericTask;

import java.util.concurrent.Executor;

public class ContinuationRunner extends ListenerEntry implements SuccessHandler, FailureHandler, CancelHandler {
    /** Turns the completed source task into a value (continueWith) or into another task (continueWithTask). */
    public interface Continuation {
        Object apply(TaskResult task) throws Exception;
    }

    public final Continuation continuation;
    public final TaskResult result = new TaskResult();
    private final boolean returnsTask;

    public ContinuationRunner(Executor executor, Continuation continuation, boolean returnsTask) {
        super(executor, null, -1);
        this.continuation = continuation;
        this.returnsTask = returnsTask;
    }

    @Override
    void deliver(TaskResult task) {
        executor.execute(new GenericTask(this, returnsTask ? 3 : 2, task));
    }

    @Override
    public void handleSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void handleFailure(Exception error) {
        result.setError(error);
    }

    @Override
    public void handleCancel() {
        result.cancel();
    }
}
