// Stand-in for ActionBar (androidx.appcompat): the support action bar, here a wrapper over a platform android.app.ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** The platform bar that does the work. */
    public final android.app.ActionBar bar;

    protected ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    /** The home area becomes clickable when enabled. */
    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** When false, the home area uses the icon, not a logo. */
    public void setDisplayUseLogoEnabled(boolean useLogo) {
        bar.setDisplayUseLogoEnabled(useLogo);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public boolean isShowing() {
        return bar.isShowing();
    }

    /** Called before the bar is replaced: these wrappers hold no callbacks or menus of their own to release. */
    public void onDestroy() {
    }
}
