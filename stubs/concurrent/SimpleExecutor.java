// Stand-in for the Tasks API's direct executor: runs each command at once on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
