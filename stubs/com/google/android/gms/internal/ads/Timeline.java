// Stand-in for Timeline (media3, in the ads SDK): windows, each a run of period uids.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike media3's getWindow and getPeriod, e sets only the first and last period index and d only
 * the window index; other arguments are ignored.
 */
public class Timeline {
    private final List<Object> periods = new ArrayList<>();
    private final List<Integer> windowOfPeriod = new ArrayList<>();
    private final int windowCount;

    public static final class Window {
        public int k;
        public int l;
    }

    public static final class Period {
        public int c;
    }

    /** One array of period uids per window. */
    public Timeline(Object[][] windows) {
        windowCount = windows.length;
        for (int w = 0; w < windows.length; w++) {
            for (Object uid : windows[w]) {
                periods.add(uid);
                windowOfPeriod.add(w);
            }
        }
    }

    public int a(Object uid) {
        return periods.indexOf(uid);
    }

    public int c() {
        return windowCount;
    }

    public Period d(int periodIndex, Period period, boolean setIds) {
        period.c = windowOfPeriod.get(periodIndex);
        return period;
    }

    public Window e(int windowIndex, Window window, long defaultPositionProjectionUs) {
        window.k = windowOfPeriod.indexOf(windowIndex);
        window.l = windowOfPeriod.lastIndexOf(windowIndex);
        return window;
    }

    public Object f(int periodIndex) {
        return periods.get(periodIndex);
    }
}
