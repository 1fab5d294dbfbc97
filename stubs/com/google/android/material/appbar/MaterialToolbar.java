// Stand-in for MaterialToolbar (material): a platform Toolbar; with its back callback enabled, back collapses an expanded action view.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
    private boolean backInvokedCallbackEnabled;

    public MaterialToolbar(Context context) {
        super(context);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backInvokedCallbackEnabled = enabled;
    }

    /** The toolbar's back callback: collapses an expanded action view; false when it did nothing. */
    public boolean collapseActionViewOnBack() {
        if (!backInvokedCallbackEnabled || !hasExpandedActionView())
            return false;
        collapseActionView();
        return true;
    }
}
