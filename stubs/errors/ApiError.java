// Stand-in for Play Core's install / review exceptions: an error code from the Play Store service.
package errors;

public class ApiError extends Exception {
    public final int errorCode;

    /** kind 1 is an install (update) error, kind 2 a review error. */
    public ApiError(int errorCode, int kind) {
        super((kind == 1 ? "Install Error(" : "Review Error(") + errorCode + ")");
        this.errorCode = errorCode;
    }
}
