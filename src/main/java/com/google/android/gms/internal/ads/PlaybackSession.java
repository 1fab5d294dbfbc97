/*
 * Tracks one playback session: its window index in field b, its window sequence number and, for ad
 * periods, the period it started on. isFinishedAtEventTime compares an event's period id with that
 * stored position to decide whether the session is over. tryResolvingToNewTimeline remaps b when
 * the timeline changes and reports whether the session still exists. The manager g supplies the
 * scratch window and period objects for the remapping.
 */
package com.google.android.gms.internal.ads;

public final class PlaybackSession {
    public MediaPeriodId d;
    public boolean e;
    public boolean f;
    public long windowSequenceNumber;
    public final String sessionId;
    public final PlaybackSessionManager g;
    public int b;

    public final boolean isFinishedAtEventTime(EventTime eventTime) {
        MediaPeriodId event = eventTime.d;
        if (event != null) {
            long sequenceNumber = this.windowSequenceNumber;
            // -1 means the record was built without a period id, so no event counts as later.
            if (sequenceNumber == -1) {
                return false;
            }
            // A later sequence number means playback has moved past this session; for example,
            // stored 3 and event 4 gives true.
            if (event.d > sequenceNumber) {
                return true;
            }
            MediaPeriodId current = this.d;
            if (current == null) {
                return false;
            }
            Timeline timeline = eventTime.b;
            int indexOfPeriod = timeline.a(event.a);
            int indexOfPeriod2 = timeline.a(current.a);
            long eventSequence = event.d;
            // An event from an earlier sequence or an earlier period can never end the session.
            if (eventSequence < current.d || indexOfPeriod < indexOfPeriod2) {
                return false;
            }
            if (indexOfPeriod > indexOfPeriod2) {
                return true;
            }
            boolean isAd = event.b();
            int currentGroup = current.b;
            // For a content event the session ends once nextGroup is -1 or above the stored group;
            // for example, stored group 1 and nextGroup 2 gives true.
            if (!isAd) {
                int nextGroup = event.e;
                return nextGroup == -1 || nextGroup > currentGroup;
            }
            int eventGroup = event.b;
            if (eventGroup > currentGroup) {
                return true;
            }
            // Within the same group, only a higher c index ends the session.
            if (eventGroup == currentGroup) {
                return event.c > current.c;
            }
            return false;
        } else if (this.b != eventTime.c) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean tryResolvingToNewTimeline(Timeline oldTimeline, Timeline newTimeline) {
        int i = this.b;
        PlaybackSessionManager manager = this.g;
        // While the index is still valid in the old timeline, its periods k..l are walked in
        // order, and the window of the first one found in the new timeline is taken; if none is
        // found the index becomes -1.
        if (i < oldTimeline.c()) {
            oldTimeline.e(i, manager.a, 0L);
            int resolvedIndex = -1;
            for (int k = manager.a.k; k <= manager.a.l; k++) {
                int periodIndex = newTimeline.a(oldTimeline.f(k));
                if (periodIndex != -1) {
                    resolvedIndex = newTimeline.d(periodIndex, manager.b, false).c;
                    break;
                }
            }
            i = resolvedIndex;
        } else if (i >= newTimeline.c()) {
            i = -1;
        }
        this.b = i;
        if (i == -1) {
            return false;
        }
        MediaPeriodId position = this.d;
        if (position != null) {
            // When d is set, the session survives only if that period also exists in the new
            // timeline.
            return newTimeline.a(position.a) != -1;
        }
        return true;
    }

    public PlaybackSession(PlaybackSessionManager manager, String sessionId, int windowIndex, MediaPeriodId eventPosition) {
        this.g = manager;
        this.sessionId = sessionId;
        this.b = windowIndex;
        // -1 marks "no period id" for isFinishedAtEventTime().
        this.windowSequenceNumber = eventPosition == null ? -1 : eventPosition.d;
        // Only positions for which b() is true are kept in d, so for other positions d stays null.
        if (eventPosition != null && eventPosition.b()) {
            this.d = eventPosition;
        }
    }
}
