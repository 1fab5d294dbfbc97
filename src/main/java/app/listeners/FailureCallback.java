package app.listeners;

import android.util.Log;

import tasks.FailureHandler;

/**
 * Failure listener; kind 14 is the failed update check, which is only logged (the app goes on
 * without the update).
 */
public final class FailureCallback implements FailureHandler {

    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handleFailure(Exception error) {
        if (kind == 14) {
            Log.w("UpdateCheck", "Update check failed: " + error.getMessage());
        }
    }
}
