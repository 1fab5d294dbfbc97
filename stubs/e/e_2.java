// Stand-in for ActionBarDrawerToggle.DelegateProvider (androidx.appcompat): an activity that can give a drawer toggle its delegate.
package e;

public interface e_2 {
}
