// Stand-in for the measurement app metadata (analytics library): what a service call is made for.
package app.measurement;

public class AppInfo {
    public final String appInstanceId;

    public AppInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
}
