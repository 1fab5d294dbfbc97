// Stand-in for OnBackPressedCallback (androidx.activity): a back-press handler that runs while it is enabled.
package androidx.activity;

public abstract class OnBackPressedCallback {
    /** Enabled: only enabled callbacks receive back presses. */
    public boolean a;

    public OnBackPressedCallback(boolean enabled) {
        this.a = enabled;
    }

    /** handleOnBackPressed. */
    public abstract void a();
}
