// Stand-in for the measurement flag callable (analytics library): reads a flag's current value.
package app.measurement;

public interface Flag {
    Object getValue();
}
