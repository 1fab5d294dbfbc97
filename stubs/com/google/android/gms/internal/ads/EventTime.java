// Stand-in for AnalyticsListener.EventTime (media3, in the ads SDK): timeline, window index and media period.
package com.google.android.gms.internal.ads;

public class EventTime {
    public final Timeline b;
    public final int c;
    public final MediaPeriodId d;

    public EventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        b = timeline;
        c = windowIndex;
        d = mediaPeriodId;
    }
}
