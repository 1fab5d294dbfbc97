// Stand-in for the ads SDK's rollout flags: INIT_ON_BG_THREAD = init on the thread pool, INIT_ON_SINGLE_BG_THREAD = init on the serial executor; both off.
package com.google.android.gms.internal.ads;

public class RolloutFlag {
    public static final RolloutFlag INIT_ON_BG_THREAD = new RolloutFlag(false);
    public static final RolloutFlag INIT_ON_SINGLE_BG_THREAD = new RolloutFlag(false);

    public final Boolean value;

    public RolloutFlag(Boolean value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
