// Stand-in for a measurement flag group (analytics library): the deferred-upload boolean flag.
package com.google.android.gms.internal.measurement;

public final class d7_2 implements c7_2 {
    public static final FlagValue b = new FlagValue(Boolean.FALSE);
}
