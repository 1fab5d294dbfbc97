// Stand-in for LimitedDispatcher (kotlinx.coroutines): a task queue drained by workers on its dispatcher.
package kotlinx.coroutines.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.CoroutineDispatcher;

public class LimitedDispatcher {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final CoroutineDispatcher dispatcher;

    public LimitedDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return queue.poll();
    }
}
