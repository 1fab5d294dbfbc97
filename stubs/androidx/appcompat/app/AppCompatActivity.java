// Stand-in for AppCompatActivity (androidx.appcompat): support action bar, delegate, back dispatcher and night mode over a platform Activity.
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

    /** The window's bar, the installed toolbar bar, or null. */
    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl d = getDelegate();
        d.initWindowDecorActionBar();
        return d.mActionBar;
    }

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null)
            delegate = new AppCompatDelegateImpl(this);
        return delegate;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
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
        if (delegate != null && delegate.mActionBar instanceof ToolbarActionBar) {
            android.widget.Toolbar toolbar = ((ToolbarActionBar) delegate.mActionBar).toolbar;
            if (toolbar instanceof com.google.android.material.appbar.MaterialToolbar
                    && ((com.google.android.material.appbar.MaterialToolbar) toolbar).collapseActionViewOnBack()) {
                return;
            }
        }
        if (backDispatcher != null && backDispatcher.onBackPressed())
            return;
        finish();
    }
}
