// Stand-in for the measurement event-params key iterator (analytics library): iterates the bundle's keys.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

import app.measurement.EventParams;

public final class EventParamsKeyIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public EventParamsKeyIterator(EventParams params) {
        this.keys = params.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
