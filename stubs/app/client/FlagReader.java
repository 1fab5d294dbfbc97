// Stand-in for the ads SDK's flag reader: a flag's value is its override in the "google_ads_flags" preferences, else its default.
package app.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.mh;

public class FlagReader {
    public SharedPreferences overrides;

    public void b(Context context) {
        overrides = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

    public Object a(mh flag) {
        if (overrides != null && overrides.contains(flag.key)) {
            return overrides.getBoolean(flag.key, flag.value);
        }
        return flag.value;
    }
}
