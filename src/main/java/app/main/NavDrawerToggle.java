package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

import e.o0_2;
import e.y_2;

/**
 * Drawer toggle that also checks the home item of the navigation view when the drawer closes.
 */
public final class NavDrawerToggle implements r0.c_2 {
    public final MainActivityTask host;
    public final e.d_2 delegate;
    public final DrawerLayout drawer;
    public final int closeDescRes;
    public final int openDescRes;
    public final f.j_2 arrowDrawable;

    /**
     * Uses the toolbar as delegate when one is given and routes its navigation clicks here;
     * otherwise the activity's delegate if it is an e.e_2, else an l3_2 built from the activity.
     */
    public NavDrawerToggle(MainActivityTask holder, MainActivity activity, DrawerLayout drawerLayout, MaterialToolbar toolbar) {
        this.host = holder;
        if (toolbar != null) {
            this.delegate = new androidx.activity.result.d_2(toolbar);
            toolbar.setNavigationOnClickListener(new e.c_2(0, this));
        } else if (activity instanceof e.e_2) {
            o0_2 delegateImpl = (o0_2) activity.p();
            this.delegate = new y_2(delegateImpl);
        } else {
            this.delegate = new l3_2(activity);
        }

        this.drawer = drawerLayout;
        this.closeDescRes = 0;
        this.openDescRes = 0;
        this.arrowDrawable = new f.j_2(this.delegate.h());
        this.delegate.d();
    }

    @Override
    public void a() {
        // Do nothing
    }

    @Override
    public void b(float slideOffset) {
        // Clamping makes out-of-range offsets land exactly on 0 or 1, which setPosition treats as
        // an end state.
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void c(View drawerView) {
        setPosition(1f);
        delegate.f(openDescRes);
    }

    @Override
    public void d(View view) {
        this.host.activity.navigationView.setCheckedItem(R.id.home_nav);
        setPosition(0f);
        delegate.f(closeDescRes);
    }

    /**
     * Flag i changes only at exactly 0 or 1, and in-between values keep it. Each field is
     * invalidated only when its value changes.
     */
    public void setPosition(float position) {
        if (position == 1f) {
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (position == 0f) {
            if (arrowDrawable.i) {
                arrowDrawable.i = false;
                arrowDrawable.invalidateSelf();
            }
        }
        if (arrowDrawable.j != position) {
            arrowDrawable.j = position;
            arrowDrawable.invalidateSelf();
        }
    }
}
