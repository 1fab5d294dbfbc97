// Stand-in for the ads SDK's initialization singleton (MobileAds settings manager): the caller drives the start under lock and settingLock; listeners in initListeners are told when it is done.
package app.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.adsdk.RequestConfig;

public class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final List<InitCompleteListener> initListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object settingLock = new Object();
    public SettingsBinder binder;
    public RequestConfig requestConfiguration = new RequestConfig();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    /** The initialization status: true once initialized. */
    public boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    public void createBinder(Context context) {
        if (binder == null) {
            binder = new SettingsBinder(context.getApplicationContext());
        }
    }

    /** Initializes on the calling thread. */
    public void initialize(Context context) {
        binder.initialize();
    }
}
