// Stand-in for the measurement logger (analytics library): error and warning channels that log and keep their messages.
package app.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeasurementLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);

    public static class Channel {
        public final List<String> messages = new ArrayList<>();
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            messages.add(message);
            Log.println(priority, "FA", message);
        }

        public void logWithArg(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logWithArgs(Object arg1, Object arg2, String message) {
            log(message + ", " + arg1 + ", " + arg2);
        }
    }
}
