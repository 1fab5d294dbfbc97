// Stand-in for the ads SDK's background initialization task: runs the manager's initialization on an executor thread (kind 0 or 1: which executor posted it).
package app.client;

import android.content.Context;

public class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.settingLock) {
            manager.initialize(context);
        }
    }
}
