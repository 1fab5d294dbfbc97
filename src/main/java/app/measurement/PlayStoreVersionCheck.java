package app.measurement;

import lookup.PackageManagerLookup;
import pm.PackageInfoSource;

public final class PlayStoreVersionCheck {
    public final MeasurementApp analytics;

    public PlayStoreVersionCheck(MeasurementHost measurementInstance) {
        this.analytics = measurementInstance.app;
    }

    /**
     * True only when the Play Store package reports versionCode of at least 80837300; a failed
     * lookup or any exception logs a warning and yields false.
     */
    public final boolean isPlayStoreCompatible() {
        MeasurementApp measurementInstance = this.analytics;
        try {
            PackageInfoSource packageManagerWrapper = PackageManagerLookup.get(measurementInstance.context);
            // A missing PackageManager counts as incompatible, not as an error.
            if (packageManagerWrapper == null) {
                MeasurementLogger logger = measurementInstance.logger;
                MeasurementApp.verifyLogger(logger);
                logger.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            if (packageManagerWrapper.getInfo(128, "com.android.vending").versionCode >= 80837300) {
                return true;
            }
            return false;
        } catch (Exception e) {
            MeasurementLogger logger2 = measurementInstance.logger;
            MeasurementApp.verifyLogger(logger2);
            logger2.warning.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
