/*
 * Exercises several ad SDK internals under Robolectric by building the objects directly and
 * checking their fields and the registries they report to. It covers four areas: a SetFuture step
 * copying a completed source into an owner future, the attribution callback's success and failure
 * reports, PlaybackSession's finish check and its remapping onto a new Timeline, and the two modes
 * of o00. No test depends on another, but the attribution test reads the last entry of shared
 * static lists, so earlier entries from other runs do not affect it.
 */
package com.google.android.gms.internal.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.concurrent.FutureSource;
import app.helper.AttributionReportTask;
import app.services.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    /**
     * Pairs CompletableFuture with FutureSource so that a plain completed future can feed a
     * SetFuture; it adds no members of its own.
     */
    static class Source extends CompletableFuture<Object> implements FutureSource {
    }

    @Test
    public void setFutureStepTakesOverValueOnlyWhilePending() {
        Source source = new Source();
        // The source is completed before either step runs, so any step that runs finds a ready
        // value.
        source.complete("v");
        AbstractFuture owner = new AbstractFuture();
        SetFuture step = new SetFuture(owner, source);
        // Only this step is installed on the owner; the step built just below is not, and running
        // it must leave the owner untouched.
        owner.A = step;
        List<String> done = new ArrayList<>();
        owner.listeners.add(() -> done.add("done"));
        new SetFuture(owner, source).run();
        assertSame(step, owner.A);
        // Running the installed step moves the source's "v" onto the owner, and the assertions
        // show the registered listener fires exactly once.
        step.run();
        assertEquals("v", owner.A);
        assertEquals(asList("done"), done);
    }

    @Test
    public void attributionReportSuccessAndFailure() {
        // The "23.0" given here reappears as the sdk query parameter of the reported address.
        AdWebView view = new AdWebView(RuntimeEnvironment.getApplication(), "23.0");
        AttributionReportCallback handler = new AttributionReportCallback(view);
        assertSame(view.w(), handler.getClient());
        handler.onSuccess("https://ads.test/r");
        // The last entry of the task registry is the one the success call just produced.
        List<?> sent = AttributionReportTask.registered;
        // On success, the handler adds the app's package and the view's version string as query
        // parameters to the given address.
        assertEquals("https://ads.test/r?app=com.melmetra.lyricschords&sdk=23.0", sent.get(sent.size() - 1).toString());
        // On failure, the handler records the handler name and the exception's string form as the
        // newest entry of the registry's report list.
        handler.onFailure(new IllegalStateException("boom"));
        List<String> reports = ServiceRegistry.A.g.reports;
        assertEquals("DefaultGmsgHandlers.attributionReportingManager: java.lang.IllegalStateException: boom", reports.get(reports.size() - 1));
    }

    @Test
    public void playbackRecordOrdersEventsAndRemapsTimeline() {
        // The outer array has one entry per window: window 0 holds periods p0 and p1, and window 1
        // holds p2.
        Timeline timeline = new Timeline(new Object[][] {{"p0", "p1"}, {"p2"}});
        PlaybackSession content = new PlaybackSession(new PlaybackSessionManager(), "s", 0, new MediaPeriodId("p0", -1, -1, 5, -1));
        // A content session is finished by a later event in its own period (fourth argument 6
        // against 5) or by an event in a later window, but not by an equal one.
        assertTrue(content.isFinishedAtEventTime(new EventTime(timeline, 0, new MediaPeriodId("p0", -1, -1, 6, -1))));
        assertFalse(content.isFinishedAtEventTime(new EventTime(timeline, 0, new MediaPeriodId("p0", -1, -1, 5, -1))));
        assertTrue(content.isFinishedAtEventTime(new EventTime(timeline, 1, null)));
        // A session created without a period id never counts as finished here, even against a
        // later event.
        assertFalse(new PlaybackSession(new PlaybackSessionManager(), "s", 0, null).isFinishedAtEventTime(new EventTime(timeline, 0, new MediaPeriodId("p0", -1, -1, 9, -1))));
        PlaybackSession ad = new PlaybackSession(new PlaybackSessionManager(), "s", 0, new MediaPeriodId("p1", 1, 0, 5, -1));
        // An ad session finishes when the event moves to the next ad in its period, or when it
        // reaches content in p1 whose last argument is 2; an ad in another period does not finish
        // it.
        assertTrue(ad.isFinishedAtEventTime(new EventTime(timeline, 0, new MediaPeriodId("p1", 1, 1, 5, -1))));
        assertFalse(ad.isFinishedAtEventTime(new EventTime(timeline, 0, new MediaPeriodId("p0", 2, 0, 5, -1))));
        assertTrue(ad.isFinishedAtEventTime(new EventTime(timeline, 0, new MediaPeriodId("p1", -1, -1, 5, 2))));

        // In the reordered timeline p2 moves to window 0, p1 to window 1, and p0 is gone.
        Timeline reordered = new Timeline(new Object[][] {{"p2"}, {"p1"}});
        assertTrue(content.tryResolvingToNewTimeline(timeline, reordered));
        assertEquals(1, content.b);
        assertTrue(ad.tryResolvingToNewTimeline(timeline, reordered));
        // The final timeline has no p1, so the ad session can no longer be resolved and the call
        // returns false.
        assertFalse(ad.tryResolvingToNewTimeline(reordered, new Timeline(new Object[][] {{"p9"}, {"p2"}})));
    }

    @Test
    public void o00ModesReachTheirPaths() {
        ut0 host = new ut0();
        // The two runs differ only in mode: mode 0 lands in the host's own list and mode 1 in a
        // different receiver, so each list holds exactly one string.
        new o00(host, "first", 0).run();
        new o00(host, "second", 1).run();
        assertEquals(asList("first"), host.received);
        assertEquals(asList("second"), host.c.received);
    }
}
