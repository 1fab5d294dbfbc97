// Stand-in for a measurement flag-group holder (analytics library): supplies the b8 group.
package com.google.android.gms.internal.measurement;

public final class z7 {
    public static final FlagGroup B = new FlagGroup(new b8());
}
