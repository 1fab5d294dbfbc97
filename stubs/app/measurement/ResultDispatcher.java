// Stand-in for the measurement result dispatcher (analytics library): hands a result Bundle to the callback.
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleReceiver;

public class ResultDispatcher {

    public void sendBoolean(BundleReceiver callback, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        callback.receive(result);
    }
}
