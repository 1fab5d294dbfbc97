// Stand-in for the Tasks API's OnSuccessListener: told the result of a successful task.
package tasks;

public interface SuccessHandler {
    void handleSuccess(Object result);
}
