package app.main;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawableToggleImpl;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.DrawerToggleDelegate;
import androidx.appcompat.app.DrawerToggleDelegateProvider;
import androidx.appcompat.app.FrameworkActionBarDelegate;
import androidx.appcompat.app.ToolbarCompatDelegate;
import androidx.appcompat.app.ToolbarNavigationClickListener;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

/**
 * Drawer toggle that also checks the home item of the navigation view when the drawer closes.
 */
public final class NavDrawerToggle implements DrawerListener {
    public final MainActivityTask host;
    public final DrawerToggleDelegate delegate;
    public final DrawerLayout drawer;
    public final int closeDescRes;
    public final int openDescRes;
    public final DrawerArrowDrawable arrowDrawable;

    /**
     * Uses the toolbar as delegate when one is given and routes its navigation clicks here;
     * otherwise the activity's delegate if it is a DrawerToggleDelegateProvider, else a
     * FrameworkActionBarDelegate built from the activity.
     */
    public NavDrawerToggle(MainActivityTask holder, MainActivity activity, DrawerLayout drawerLayout, MaterialToolbar toolbar) {
        this.host = holder;
        if (toolbar != null) {
            this.delegate = new ToolbarCompatDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(0, this));
        } else if (activity instanceof DrawerToggleDelegateProvider) {
            AppCompatDelegateImpl delegateImpl = activity.getDelegate();
            this.delegate = new ActionBarDrawableToggleImpl(delegateImpl);
        } else {
            this.delegate = new FrameworkActionBarDelegate(activity);
        }

        this.drawer = drawerLayout;
        this.closeDescRes = 0;
        this.openDescRes = 0;
        this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    @Override
    public void onDrawerStateChanged() {
        // Do nothing
    }

    @Override
    public void onDrawerSlide(float slideOffset) {
        // Clamping makes out-of-range offsets land exactly on 0 or 1, which setPosition treats as
        // an end state.
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        delegate.setActionBarDescription(openDescRes);
    }

    @Override
    public void onDrawerClosed(View view) {
        this.host.activity.navigationView.setCheckedItem(R.id.home_nav);
        setPosition(0f);
        delegate.setActionBarDescription(closeDescRes);
    }

    /**
     * mVerticalMirror changes only at exactly 0 or 1, and in-between values keep it. Each field is
     * invalidated only when its value changes.
     */
    public void setPosition(float position) {
        if (position == 1f) {
            if (!arrowDrawable.mVerticalMirror) {
                arrowDrawable.mVerticalMirror = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (position == 0f) {
            if (arrowDrawable.mVerticalMirror) {
                arrowDrawable.mVerticalMirror = false;
                arrowDrawable.invalidateSelf();
            }
        }
        if (arrowDrawable.mProgress != position) {
            arrowDrawable.mProgress = position;
            arrowDrawable.invalidateSelf();
        }
    }
}
