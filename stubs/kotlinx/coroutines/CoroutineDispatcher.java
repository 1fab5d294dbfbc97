// Stand-in for CoroutineDispatcher (kotlinx.coroutines): dispatches to an executor; without one it is unconfined and needs no dispatch.
package kotlinx.coroutines;

import java.util.concurrent.Executor;

public class CoroutineDispatcher {
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded() {
        return executor != null;
    }

    public void dispatch(Object context, Runnable task) {
        executor.execute(task);
    }
}
