// Stand-in for the Tasks API's OnCanceledListener: told when a task is canceled.
package tasks;

public interface CancelHandler {
    void handleCancel();
}
