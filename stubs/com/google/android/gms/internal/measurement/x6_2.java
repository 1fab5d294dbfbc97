// Stand-in for a measurement flag group (analytics library): long flags and one string flag.
package com.google.android.gms.internal.measurement;

public final class x6_2 {
    public static final FlagValue B = new FlagValue(0L);
    public static final FlagValue b = new FlagValue(0L);
    public static final FlagValue i = new FlagValue(0L);
    public static final FlagValue x = new FlagValue(0L);
    public static final FlagValue J = new FlagValue(0L);
    public static final FlagValue r = new FlagValue(0L);
    public static final FlagValue t = new FlagValue(0L);
    public static final FlagValue I = new FlagValue("");
}
