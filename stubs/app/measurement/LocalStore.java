// Stand-in for the measurement local database (analytics library): a store that must be initialized before it is prepared.
package app.measurement;

public class LocalStore extends InitializableComponent {
    public boolean prepared;

    public LocalStore(MeasurementHost host) {
        super(host);
    }

    @Override
    public void onInitialize() {
    }

    public void prepare() {
        checkInitialized();
        prepared = true;
    }
}
