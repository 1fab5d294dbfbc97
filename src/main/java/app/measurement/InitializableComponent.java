/*
 * Base for components whose host counts how many were built and how many finished initializing.
 * Subclasses supply onInitialize, and callers must invoke initialize exactly once.
 */
package app.measurement;

public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public InitializableComponent(MeasurementHost measurementInstance) {
        super(measurementInstance);
        MeasurementHost measurementHost = this.host;
        measurementHost.createdComponents++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize throws, neither the counter nor the flag changes, which leaves the
        // created and initialized counts unequal.
        this.onInitialize();
        MeasurementHost measurementHost = this.host;
        measurementHost.initializedComponents++;
        this.initialized = true;
    }

    public abstract void onInitialize();
}
