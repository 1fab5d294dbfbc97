// Stand-in for a measurement flag group (analytics library): one double flag.
package com.google.android.gms.internal.measurement;

public final class b8 {
    public static final FlagValue b = new FlagValue(0.0);
}
