// Stand-in for the Tasks API's OnCompleteListener: told when a task completes in any way.
package tasks;

public interface CompletionHandler {
    void handleCompletion(TaskResult task);
}
