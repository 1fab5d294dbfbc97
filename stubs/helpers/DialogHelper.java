// Stand-in for handleCoroutineException (kotlinx.coroutines): hands the error to the current thread's uncaught-exception handler.
package helpers;

import coroutines.EmptyContext;

public final class DialogHelper {

    public static void handleException(EmptyContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
