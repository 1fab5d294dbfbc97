// Stand-in for the ads SDK's flag reader: every flag holds its default value.
package app.client;

import android.content.Context;

import com.google.android.gms.internal.ads.mh;

public class FlagReader {

    /** Loads the flag overrides: this stand-in has none. */
    public void b(Context context) {
    }

    public Object a(mh flag) {
        return flag.value;
    }
}
