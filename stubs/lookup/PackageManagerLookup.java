// Stand-in for Wrappers (Play services base): the package-info source of a context.
package lookup;

import android.content.Context;

import pm.PackageInfoSource;

public final class PackageManagerLookup {

    public static PackageInfoSource get(Context context) {
        return new PackageInfoSource(context);
    }
}
