// Stand-in for DefaultClock (Play services base): the wall clock; callers read System.currentTimeMillis().
package com.google.android.gms.common.util;

public class DefaultClock {
}
