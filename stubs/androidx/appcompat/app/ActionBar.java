// Stand-in for ActionBar (androidx.appcompat): the support action bar, here a wrapper over a platform android.app.ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** The platform bar that does the work. */
    public final android.app.ActionBar bar;

    protected ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void z(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowTitleEnabled(true). */
    public void A() {
        bar.setDisplayShowTitleEnabled(true);
    }

    /** setHomeButtonEnabled(true): the home area becomes clickable. */
    public void C() {
        bar.setHomeButtonEnabled(true);
    }

    /** setDisplayUseLogoEnabled(false): the home area uses the icon, not a logo. */
    public void D() {
        bar.setDisplayUseLogoEnabled(false);
    }

    /** setTitle. */
    public void F(CharSequence title) {
        bar.setTitle(title);
    }

    /** show. */
    public void H() {
        bar.show();
    }

    /** hide. */
    public void m() {
        bar.hide();
    }

    /** isShowing. */
    public boolean o() {
        return bar.isShowing();
    }

    /** onDestroy before the bar is replaced: these wrappers hold no callbacks or menus of their own to release. */
    public void q() {
    }
}
