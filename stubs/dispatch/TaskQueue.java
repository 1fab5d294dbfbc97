// Stand-in for LimitedDispatcher (kotlinx.coroutines): a task queue drained by workers on its dispatcher.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TaskQueue {
    public static final AtomicIntegerFieldUpdater<TaskQueue> RUNNING = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "running");
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final Dispatcher dispatcher;
    private volatile int running;

    public TaskQueue(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return queue.poll();
    }
}
