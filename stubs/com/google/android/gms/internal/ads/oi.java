// Stand-in for the ads SDK's rollout flags: a = init on the thread pool, b = init on the serial executor; both off.
package com.google.android.gms.internal.ads;

public class oi {
    public static final oi a = new oi(false);
    public static final oi b = new oi(false);

    public final Boolean value;

    public oi(Boolean value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
