// Stand-in for the measurement worker thread (analytics library): the thread that owns start-up work.
package app.measurement;

public final class Worker {
    public final Thread thread;

    public Worker(Thread thread) {
        this.thread = thread;
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
