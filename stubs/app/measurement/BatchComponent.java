// Stand-in for a measurement upload component (analytics library); it has nothing to prepare.
package app.measurement;

public class BatchComponent extends InitializableComponent {

    public BatchComponent(MeasurementHost host) {
        super(host);
    }

    @Override
    public void onInitialize() {
    }
}
