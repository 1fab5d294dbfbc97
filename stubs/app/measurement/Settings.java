// Stand-in for the measurement settings (analytics library): the config source and per-app flag lookups.
package app.measurement;

public class Settings {
    public ConfigSource configSource;

    public boolean isEnabled(String appId, Flag flag) {
        return (Boolean) flag.getValue();
    }
}
