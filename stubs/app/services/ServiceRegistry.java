// Stand-in for the ads SDK's service locator: only its exception reporter, which logs and keeps the reports.
package app.services;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {
    public static final ServiceRegistry A = new ServiceRegistry();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public final List<String> reports = new ArrayList<>();

        public void i(String tag, Throwable error) {
            Log.w("Ads", tag, error);
            reports.add(tag + ": " + error);
        }
    }
}
