// Stand-in for the ads SDK's initialization singleton (MobileAds settings manager): the caller drives the start under locks a and e; listeners in b are told when it is done.
package app.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.adsdk.RequestConfig;

public class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object a = new Object();
    public final List<InitCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingsBinder binder;
    public RequestConfig g = new RequestConfig();

    public static AdsSettingManager c() {
        return INSTANCE;
    }

    /** The initialization status: true once initialized. */
    public boolean b() {
        synchronized (a) {
            return d;
        }
    }

    public void a(Context context) {
        if (binder == null) {
            binder = new SettingsBinder(context.getApplicationContext());
        }
    }

    /** Initializes on the calling thread. */
    public void e(Context context) {
        binder.initialize();
    }
}
