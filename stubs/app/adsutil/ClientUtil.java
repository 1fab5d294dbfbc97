// Stand-in for the ads SDK's client utilities holder: b is the shared client-util instance.
package app.adsutil;

import com.google.android.gms.internal.ads.lw0;

public final class ClientUtil {
    public static final lw0 b = new lw0();

    private ClientUtil() {
    }
}
