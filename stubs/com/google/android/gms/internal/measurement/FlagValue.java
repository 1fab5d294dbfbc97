// Stand-in for a measurement flag value holder (analytics library): one backing value, read on every b().
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    public Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
