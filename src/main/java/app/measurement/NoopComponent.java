/*
 * A final BaseComponent with a null host, which can only be constructed from inside this package.
 */
package app.measurement;

public final class NoopComponent extends BaseComponent {

    protected NoopComponent() {
        super(null);
    }
}
