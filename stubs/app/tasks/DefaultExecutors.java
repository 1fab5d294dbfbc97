// Stand-in for the Tasks API's TaskExecutors: a holds the main-thread executor.
package app.tasks;

import app.exec.UiExecutor;

public final class DefaultExecutors {
    public static final UiExecutor a = new UiExecutor();

    private DefaultExecutors() {
    }
}
