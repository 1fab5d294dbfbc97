// Stand-in for ActionBarDrawerToggle.FrameworkActionBarDelegate (androidx.appcompat): a drawer-toggle delegate on the platform action bar.
package com.google.android.gms.internal.measurement;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;

public class l3_2 implements e.d_2 {
    public final Activity activity;

    public l3_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context h() {
        ActionBar bar = activity.getActionBar();
        return bar != null ? bar.getThemedContext() : activity;
    }

    @Override
    public void f(int contentDescRes) {
        ActionBar bar = activity.getActionBar();
        if (bar != null)
            bar.setHomeActionContentDescription(contentDescRes);
    }
}
