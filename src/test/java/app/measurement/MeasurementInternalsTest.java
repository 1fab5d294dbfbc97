/*
 * Robolectric tests that drive measurement internals through GenericTask and other runnable tasks.
 * Each test uses one MeasurementApp whose scheduler, logger, config and service client record what
 * happens. setUp points an AppMeasurementDynamiteService at that app so service-side tasks act on
 * it. The tests cover start-up and its init time, interceptor replacement, a worker that hands
 * itself back after a batch, flag reads, consent scheduling, service replies, event parcelling and
 * the Play Store version check.
 */
package app.measurement;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MeasurementInternalsTest {
    private Context ctx;
    private MeasurementApp app;
    private AppMeasurementDynamiteService svc;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        app = new MeasurementApp(ctx);
        svc = new AppMeasurementDynamiteService();
        svc.app = app;
    }

    @Test
    public void startUpInitializesComponentsAndWritesInitTimeOnce() {
        MeasurementHost host = new MeasurementHost(app);
        host.configSource = new ConfigSource();
        List<String> ran = new ArrayList<>();
        // Work queued before start-up runs as part of start-up.
        host.queue.add(() -> ran.add("queued"));
        new GenericTask(host, 0, null).run();
        assertTrue(host.ready && host.store.prepared && host.receiverComponent != null);
        assertSame(host.configSource, app.config.configSource);
        assertEquals(asList("queued"), ran);
        assertEquals(5, host.initializedComponents);
        assertTrue(app.logger.error.messages.isEmpty());
        assertTrue(host.uploadState.initTime.get() > 0);
        // The 42 set through host is what again reads, so both hosts share the stored init time; a
        // second start-up leaves an existing value in place.
        host.uploadState.initTime.set(42);
        MeasurementHost again = new MeasurementHost(app);
        again.configSource = host.configSource;
        // With createdComponents preset to 1, the created and initialized counts disagree, and
        // start-up logs the one error naming 6 and 5.
        again.createdComponents = 1;
        new GenericTask(again, 0, null).run();
        assertEquals(42, again.uploadState.initTime.get());
        assertEquals(asList("Not all upload components initialized, 6, 5"), app.logger.error.messages);
    }

    @Test
    public void interceptorReplacesOnlyNull() {
        EventInterceptor a = new EventInterceptor(), b = new EventInterceptor();
        // Setting the same interceptor twice is accepted. A different one throws while one is set
        // and leaves the first in place. Setting null clears it, after which b can be set.
        new GenericTask(svc, 1, a).run();
        new GenericTask(svc, 1, a).run();
        try {
            new GenericTask(svc, 1, b).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("EventInterceptor already set.", expected.getMessage());
            assertSame(a, app.scheduler.interceptor);
        }
        new GenericTask(svc, 1, null).run();
        new GenericTask(svc, 1, b).run();
        assertSame(b, app.scheduler.interceptor);
    }

    @Test
    public void workerReportsFailureAndHandsBackAfter16() {
        List<Runnable> later = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        LimitedDispatcher queue = new LimitedDispatcher(new CoroutineDispatcher(later::add));
        // 20 tasks are queued behind a task that throws.
        for (int i = 0; i < 20; i++) queue.queue.add(() -> seen.add("ok"));
        // The failure goes to the thread's uncaught-exception handler, which records its message
        // in seen, and the worker keeps going.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> seen.add(e.getMessage()));
        try {
            new GenericTask(queue, 11, (Runnable) () -> { throw new IllegalStateException("bad"); }).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // After 16 runs (the failing task plus 15 "ok") the worker stops and hands itself back to
        // the dispatcher through later, instead of running on.
        assertEquals(16, seen.size());
        assertEquals("bad", seen.get(0));
        // Running the handed-back worker finishes the remaining 5 tasks, 21 entries in all,
        // without dispatching again.
        later.get(0).run();
        assertEquals(21, seen.size());
        assertEquals(1, later.size());
    }

    @Test
    public void flagsReadTheirBackingValues() {
        d7_2.b.value = true; h8.c.value = false; h8.i.value = true; b8.b.value = 2.5;
        // (1L << 32) + 7 reads back as 7, so these four flags yield the low 32 bits as an int,
        // while the next three keep their long values and a null value reads as null.
        x6_2.B.value = (1L << 32) + 7; x6_2.b.value = 8L; x6_2.i.value = 9L; x6_2.x.value = 10L;
        x6_2.J.value = 11L; x6_2.r.value = 12L; x6_2.t.value = 13L; x6_2.I.value = null;
        List<Object> values = new ArrayList<>();
        for (Flag flag : Flags.list) values.add(flag.getValue());
        assertEquals(asList(true, false, true, 2.5, 7, 8, 9, 10, 11L, 12L, 13L, null), values);
    }

    @Test
    public void consentTasksApplyScheduleAndNotifyWhenDeferred() {
        UploadScheduler s = app.scheduler;
        ServiceInfo a = new ServiceInfo(), b = new ServiceInfo();
        d7_2.b.value = true;
        // With d7_2.b true, the task applies consent, records status, schedules and then notifies,
        // and that flag's value also appears as the last schedule argument.
        new DelayedUploadTask(s, a, 5L, 3, 100L, true, b).run();
        assertEquals(asList(asList("apply", a), asList("status", false, 5L),
                asList("schedule", a, 3, 100L, true, true), asList("notify", a, b)), s.calls);
        s.calls.clear();
        d7_2.b.value = false;
        // With the flag false, only apply and schedule happen, with false as the last argument.
        new DelayedUploadTask2(s, a, 4, 7L, false, b).run();
        assertEquals(asList(asList("apply", a), asList("schedule", a, 4, 7L, false, false)), s.calls);
    }

    @Test
    public void serviceTaskSendsInstanceIdOrEnabled() {
        BundleReceiver callback = new BundleReceiver();
        // Kind 0 replies with the app instance id under key "r". Kind 1 replies with app.enabled,
        // which is false until set.
        new ServiceTask(svc, callback, 0).run();
        assertEquals(app.serviceClient.appInstanceId, callback.result.getString("r"));
        new ServiceTask(svc, callback, 1).run();
        assertFalse(callback.result.getBoolean("r", true));
        app.enabled = true;
        new ServiceTask(svc, callback, 1).run();
        assertTrue(callback.result.getBoolean("r"));
    }

    @Test
    public void eventParcelRoundTrip() {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", 2.5);
        Parcel parcel = Parcel.obtain();
        new EventParcel("buy", new EventParams(bundle), "app", 9L).writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading, or createFromParcel starts at
        // the end of the written data.
        parcel.setDataPosition(0);
        EventParcel read = EventParcel.CREATOR.createFromParcel(parcel);
        assertEquals("buy", read.name);
        assertEquals("app", read.origin);
        assertEquals(9L, read.timestamp);
        assertEquals(2.5, read.params.getValue(), 0);
    }

    @Test
    public void playStoreCheckNeedsStoreVersion() {
        PlayStoreVersionCheck check = new PlayStoreVersionCheck(new MeasurementHost(app));
        // Without the Play Store package installed, the check fails and logs one warning.
        // Installing it with this version code makes the check pass.
        assertFalse(check.isPlayStoreCompatible());
        assertEquals(1, app.logger.warning.messages.size());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.setLongVersionCode(80837300);
        shadowOf(ctx.getPackageManager()).installPackage(store);
        assertTrue(check.isPlayStoreCompatible());
    }
}
