// Stand-in for DefaultClock (Play services base): the wall clock; callers read System.currentTimeMillis().
package clock;

public class WallClock {
}
