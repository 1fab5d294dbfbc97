// Stand-in for the Tasks API's TaskCompletionSource: owns a task that its producer completes.
package tasks;

public class ResultSource {
    public final TaskResult result = new TaskResult();
}
