// Stand-in for the Tasks API's OnFailureListener: told the error of a failed task.
package tasks;

public interface FailureHandler {
    void handleFailure(Exception error);
}
