// Stand-in for the measurement event interceptor (analytics library); only its identity is used.
package app.measurement;

public class EventInterceptor {
}
