// Stand-in for the measurement upload state (analytics library): persistent values such as the first init time.
package app.measurement;

public class UploadState extends InitializableComponent {
    public LongPreference initTime;

    public UploadState(MeasurementHost host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        initTime = new LongPreference(host.app.context.getSharedPreferences("measurement_upload", 0), "init_time");
    }
}
