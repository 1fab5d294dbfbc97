// Stand-in for a measurement flag-group holder (analytics library): supplies the h8 group.
package com.google.android.gms.internal.measurement;

public final class f8 {
    public static final FlagGroup B = new FlagGroup(new h8());
}
