// Stand-in for the measurement service result callback (analytics library): keeps the last result Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class BundleReceiver {
    public Bundle result;

    public void receive(Bundle result) {
        this.result = result;
    }
}
