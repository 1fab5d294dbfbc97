// Stand-in for CoroutineDispatcher (kotlinx.coroutines): dispatches to an executor; without one it is unconfined and needs no dispatch.
package dispatch;

import java.util.concurrent.Executor;

public class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean needsDispatch() {
        return executor != null;
    }

    public void dispatchTask(Object context, Runnable task) {
        executor.execute(task);
    }
}
