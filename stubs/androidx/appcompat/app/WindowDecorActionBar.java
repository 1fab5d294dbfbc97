// Stand-in for WindowDecorActionBar (androidx.appcompat): the action bar the window decor supplies (themes with windowActionBar).
package androidx.appcompat.app;

public class WindowDecorActionBar extends ActionBar {
    public WindowDecorActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
