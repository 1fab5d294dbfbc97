// Stand-in for the ads SDK's flag registry: d.c reads ads flags.
package app.client;

public class FlagRegistry {
    public static final FlagRegistry d = new FlagRegistry();

    public final FlagReader c = new FlagReader();
}
