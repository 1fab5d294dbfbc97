// Stand-in for ActionBarDrawerToggle.DelegateProvider (androidx.appcompat): an activity that can give a drawer toggle its delegate.
package androidx.appcompat.app;

public interface DrawerToggleDelegateProvider {
}
