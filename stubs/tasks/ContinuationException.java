// Stand-in for the Tasks API's RuntimeExecutionException: a task's error rethrown by getResult().
package tasks;

public class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
