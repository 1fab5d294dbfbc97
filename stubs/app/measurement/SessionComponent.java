// Stand-in for a measurement upload component (analytics library); it has nothing to prepare.
package app.measurement;

public class SessionComponent extends InitializableComponent {

    public SessionComponent(MeasurementHost host) {
        super(host);
    }

    @Override
    public void onInitialize() {
    }
}
