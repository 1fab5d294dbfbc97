// Stand-in for the measurement component base class (analytics library): a component belongs to one host.
package app.measurement;

public class BaseComponent {
    public final MeasurementHost host;

    public BaseComponent(MeasurementHost host) {
        this.host = host;
    }
}
