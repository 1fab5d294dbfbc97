// Stand-in for MultiDex.install (androidx.multidex): API 21+ loads every dex file natively, so there is nothing to install.
package app.dex;

import android.content.Context;

public final class DexInstaller {
    private DexInstaller() {
    }

    public static void install(Context context) {
        // ART already loads secondary dex files; MultiDex.install is a no-op there too.
    }
}
