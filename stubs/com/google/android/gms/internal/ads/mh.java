// Stand-in for the ads SDK's flag definitions: ha = initialize on a background thread; a(Context) loads the flag overrides (none here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.client.FlagRegistry;

public class mh {
    public static final mh ha = new mh(true);

    public final boolean value;

    public mh(boolean value) {
        this.value = value;
    }

    public static void a(Context context) {
        FlagRegistry.d.c.b(context);
    }
}
