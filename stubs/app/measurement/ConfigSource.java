// Stand-in for the measurement remote-config source (analytics library); only its identity is used.
package app.measurement;

public class ConfigSource {
}
