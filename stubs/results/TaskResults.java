// Stand-in for the Tasks API's Tasks factory: a task already failed, or a Callable run into a task (GenericTask kind 7).
package results;

import app.measurement.GenericTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskResult;

public final class TaskResults {
    private TaskResults() {
    }

    public static TaskResult failed(Exception error) {
        TaskResult task = new TaskResult();
        task.setError(error);
        return task;
    }

    public static TaskResult call(Executor executor, Callable<?> callable) {
        TaskResult task = new TaskResult();
        executor.execute(new GenericTask(callable, 7, task));
        return task;
    }
}
