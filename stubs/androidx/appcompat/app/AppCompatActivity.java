// Stand-in for AppCompatActivity (androidx.appcompat): support action bar (q), delegate (p), back dispatcher (n) and night mode over a platform Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import app.theme.NightModeDelegate;

public class AppCompatActivity extends Activity implements DrawerToggleDelegateProvider {
    private AppCompatDelegateImpl delegate;
    private OnBackPressedDispatcher backDispatcher;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any resource or theme is read, so the whole screen follows the chosen mode.
        NightModeDelegate.apply(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeDelegate.register(this);
    }

    @Override
    protected void onDestroy() {
        NightModeDelegate.unregister(this);
        super.onDestroy();
    }

    /** getSupportActionBar: the window's bar, the installed toolbar bar, or null. */
    public ActionBar q() {
        AppCompatDelegateImpl d = p();
        d.F();
        return d.O;
    }

    /** getDelegate. */
    public AppCompatDelegateImpl p() {
        if (delegate == null)
            delegate = new AppCompatDelegateImpl(this);
        return delegate;
    }

    /** getOnBackPressedDispatcher. */
    public OnBackPressedDispatcher n() {
        if (backDispatcher == null)
            backDispatcher = new OnBackPressedDispatcher();
        return backDispatcher;
    }

    /**
     * An expanded action view in the toolbar collapses first (when the toolbar enabled its back
     * callback); then the newest enabled callback runs; with none, the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (delegate != null && delegate.O instanceof ToolbarActionBar) {
            android.widget.Toolbar toolbar = ((ToolbarActionBar) delegate.O).toolbar;
            if (toolbar instanceof com.google.android.material.appbar.MaterialToolbar
                    && ((com.google.android.material.appbar.MaterialToolbar) toolbar).a()) {
                return;
            }
        }
        if (backDispatcher != null && backDispatcher.b())
            return;
        finish();
    }
}
