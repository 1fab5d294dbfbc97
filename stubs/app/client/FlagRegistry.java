// Stand-in for the ads SDK's flag registry: INSTANCE.reader reads ads flags.
package app.client;

public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final FlagReader reader = new FlagReader();
}
