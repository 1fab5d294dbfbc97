// Stand-in for the ads SDK's client-util singleton type (read into an unused local by the app).
package com.google.android.gms.internal.ads;

public class lw0 {
    public lw0() {
    }
}
