// Stand-in for the measurement service result callback (analytics library): keeps the last result Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class k0_2 {
    public Bundle result;

    public void a(Bundle result) {
        this.result = result;
    }
}
