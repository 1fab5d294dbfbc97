// Stand-in for the ads SDK's initialization callback: marks the manager initialized and tells its queued listeners on the main looper.
package app.client;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InitStatusListener implements Runnable {
    public final AdsSettingManager manager;

    public InitStatusListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        List<InitCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.initialized = true;
            manager.initializing = false;
            listeners = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        for (InitCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
