// Stand-in for the measurement broadcast-receiver component (analytics library); never initialized.
package app.measurement;

public class ReceiverComponent extends BaseComponent {

    public ReceiverComponent(MeasurementHost host) {
        super(host);
    }
}
