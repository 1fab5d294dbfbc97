// Stand-in for PackageManagerWrapper (Play services base): package info from the platform PackageManager.
package pm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoSource {
    private final Context context;

    public PackageInfoSource(Context context) {
        this.context = context;
    }

    public PackageInfo getInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
