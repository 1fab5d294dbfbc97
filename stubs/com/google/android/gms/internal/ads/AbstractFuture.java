// Stand-in for AbstractFuture (Guava, in the ads SDK): a value slot set by compare-and-set, then completed once.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.concurrent.FutureSource;

public class AbstractFuture {
    public static final AtomicHelper F = new AtomicHelper();
    public volatile Object A;
    public final List<Runnable> listeners = new ArrayList<>();

    /** The failure of a future, as kept in a value slot. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<AbstractFuture, Object> VALUE = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "A");

        public boolean S(AbstractFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** The value of a done future, or its failure. */
    public static Object h(FutureSource future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /** Runs the listeners once the value is set. */
    public static void n(AbstractFuture future, boolean mayInterrupt) {
        List<Runnable> pending = new ArrayList<>(future.listeners);
        future.listeners.clear();
        for (Runnable listener : pending) {
            listener.run();
        }
    }
}
