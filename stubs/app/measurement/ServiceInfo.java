// Stand-in for the measurement consent settings (analytics library); only its identity is used.
package app.measurement;

public class ServiceInfo {
}
