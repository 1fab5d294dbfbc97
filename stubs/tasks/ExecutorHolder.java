// Stand-in for the Tasks API's TaskExecutors holder: the direct executor continuations subscribe on.
package tasks;

import concurrent.SimpleExecutor;

public final class ExecutorHolder {
    public static final SimpleExecutor direct = new SimpleExecutor();

    private ExecutorHolder() {
    }
}
