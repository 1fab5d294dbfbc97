// Stand-in for the ads SDK's settings-manager binder: holds the init callback, adapter creator and request configuration, and runs the initialization.
package app.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

public class SettingsBinder {
    public final Context context;
    public InitStatusListener statusListener;
    public AdapterCreator adapterCreator;
    public RequestConfigParcel requestConfig;

    public SettingsBinder(Context context) {
        this.context = context;
    }

    public void setInitCallback(InitStatusListener listener) throws RemoteException {
        statusListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException {
        requestConfig = parcel;
    }

    /** The test-mode network has no mediation adapters to start, so it is ready at once. */
    public void initialize() {
        if (statusListener != null) {
            statusListener.onInitialized();
        }
    }
}
