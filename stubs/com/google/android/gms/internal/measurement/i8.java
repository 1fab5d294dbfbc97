// Stand-in for a measurement flag group (analytics library): one boolean flag read through a static call.
package com.google.android.gms.internal.measurement;

public final class i8 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);

    public static boolean b() {
        return (Boolean) a.b();
    }
}
