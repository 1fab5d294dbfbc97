// Stand-in for a measurement flag group (analytics library): two boolean flags.
package com.google.android.gms.internal.measurement;

public final class h8 {
    public static final FlagValue c = new FlagValue(Boolean.FALSE);
    public static final FlagValue i = new FlagValue(Boolean.FALSE);
}
