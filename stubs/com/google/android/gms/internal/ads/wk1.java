// Stand-in for AnalyticsListener.EventTime (media3, in the ads SDK): timeline, window index and media period.
package com.google.android.gms.internal.ads;

public class wk1 {
    public final zv b;
    public final int c;
    public final lp1 d;

    public wk1(zv timeline, int windowIndex, lp1 mediaPeriodId) {
        b = timeline;
        c = windowIndex;
        d = mediaPeriodId;
    }
}
