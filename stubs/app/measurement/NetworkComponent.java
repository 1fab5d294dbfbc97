// Stand-in for the measurement network component (analytics library); it has nothing to prepare.
package app.measurement;

public class NetworkComponent extends InitializableComponent {
    public final int type;

    public NetworkComponent(MeasurementHost host, int type) {
        super(host);
        this.type = type;
    }

    @Override
    public void onInitialize() {
    }
}
