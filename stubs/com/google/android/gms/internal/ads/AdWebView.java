// Stand-in for the ads SDK's ad web view: a WebView with its ad client and SDK version.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import app.client.ClientHandle;

public class AdWebView extends WebView {
    private final ClientHandle client = new ClientHandle();
    private final Version version;

    public static final class Version {
        public final String A;

        Version(String name) {
            A = name;
        }
    }

    public AdWebView(Context context, String sdkVersion) {
        super(context);
        version = new Version(sdkVersion);
    }

    public ClientHandle w() {
        return client;
    }

    public Version l() {
        return version;
    }
}
