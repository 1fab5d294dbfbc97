// Stand-in for the ads SDK's flag definitions: ha = initialize on a background thread; a(Context) loads the flag overrides.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.client.FlagRegistry;

public class mh {
    public static final mh ha = new mh("gads:init:init_on_bg_thread", true);

    public final String key;
    public final boolean value;

    public mh(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    public static void a(Context context) {
        FlagRegistry.d.c.b(context);
    }
}
