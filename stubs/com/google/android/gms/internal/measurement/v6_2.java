// Stand-in for a measurement flag-group holder (analytics library): supplies the x6_2 group.
package com.google.android.gms.internal.measurement;

public final class v6_2 {
    public static final FlagGroup B = new FlagGroup(new x6_2());
}
