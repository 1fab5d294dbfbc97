// Stand-in for a measurement flag-group supplier (analytics library): hands out the group that holds the flag values.
package com.google.android.gms.internal.measurement;

public final class FlagGroup {
    private final Object group;

    public FlagGroup(Object group) {
        this.group = group;
    }

    public Object a() {
        return group;
    }
}
