// Stand-in for a measurement flag-group holder (analytics library): supplies the d7_2 group.
package com.google.android.gms.internal.measurement;

public final class b7_2 {
    public static final b7_2 B = new b7_2();
    public final FlagGroup A = new FlagGroup(new d7_2());
}
