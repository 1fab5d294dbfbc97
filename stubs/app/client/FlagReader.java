// Stand-in for the ads SDK's flag reader: every flag holds its default value.
package app.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdsFlag;

public class FlagReader {

    /** Loads the flag overrides: this stand-in has none. */
    public void loadOverrides(Context context) {
    }

    public Object get(AdsFlag flag) {
        return flag.value;
    }
}
