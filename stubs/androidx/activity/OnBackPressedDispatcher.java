// Stand-in for OnBackPressedDispatcher (androidx.activity): hands a back press to the newest enabled callback.
package androidx.activity;

import android.app.Activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    /** A destroyed owner adds nothing. */
    public void addCallback(Activity owner, OnBackPressedCallback callback) {
        if (owner.isDestroyed())
            return;
        callbacks.add(callback);
    }

    /** Runs the most recently added enabled callback; false when there is none. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.mEnabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
