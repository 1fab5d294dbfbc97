/*
 * Decides whether the installed Play Store is new enough for the install-referrer check, by
 * reading its package info through the app's context. Every failure path logs a warning and
 * returns false.
 */
package app.measurement;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PlayStoreVersionCheck {
    public final MeasurementApp app;

    public PlayStoreVersionCheck(MeasurementHost host) {
        this.app = host.app;
    }

    public final boolean isPlayStoreCompatible() {
        try {
            PackageManagerWrapper packageManagerWrapper = Wrappers.packageManager(app.context);
            if (packageManagerWrapper == null) {
                MeasurementLogger logger = app.logger;
                MeasurementApp.verifyLogger(logger);
                logger.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // The threshold is inclusive: versionCode 80837300 passes and 80837299 does not.
            if (packageManagerWrapper.getInfo(128, "com.android.vending").versionCode >= 80837300) {
                return true;
            }
            return false;
        } catch (Exception e) {
            MeasurementLogger logger2 = app.logger;
            MeasurementApp.verifyLogger(logger2);
            logger2.warning.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
