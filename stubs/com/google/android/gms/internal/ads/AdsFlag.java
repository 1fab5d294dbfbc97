// Stand-in for the ads SDK's flag definitions: INIT_ON_BG_THREAD = initialize on a background thread; loadOverrides(Context) loads the flag overrides (none here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.client.FlagRegistry;

public class AdsFlag {
    public static final AdsFlag INIT_ON_BG_THREAD = new AdsFlag(true);

    public final boolean value;

    public AdsFlag(boolean value) {
        this.value = value;
    }

    public static void loadOverrides(Context context) {
        FlagRegistry.INSTANCE.reader.loadOverrides(context);
    }
}
