// Stand-in for OnBackPressedCallback (androidx.activity): a back-press handler that runs while it is enabled.
package androidx.activity;

public abstract class OnBackPressedCallback {
    /** Only enabled callbacks receive back presses. */
    public boolean mEnabled;

    public OnBackPressedCallback(boolean enabled) {
        this.mEnabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
