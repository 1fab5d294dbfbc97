// Stand-in for the Tasks API's TaskExecutors: MAIN_THREAD is the main-thread executor.
package app.tasks;

import app.exec.UiExecutor;

public final class DefaultExecutors {
    public static final UiExecutor MAIN_THREAD = new UiExecutor();

    private DefaultExecutors() {
    }
}
