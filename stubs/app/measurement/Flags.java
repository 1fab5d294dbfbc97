// Stand-in for the measurement flag registry (analytics library): the flag definitions the app's flag classes serve.
package app.measurement;

import java.util.Arrays;
import java.util.List;

public final class Flags {
    public static final Flag deferredUpload = BooleanFlag.INSTANCE;
    public static final List<Flag> list = Arrays.asList(BooleanFlag.INSTANCE, BooleanFlagC.INSTANCE, BooleanFlagI.INSTANCE,
            DoubleFlag.INSTANCE, IntFlag.INSTANCE, IntFlagB.INSTANCE, IntFlagI.INSTANCE, IntFlagX.INSTANCE,
            LongFlagJ.INSTANCE, LongFlagR.INSTANCE, LongFlagT.INSTANCE, StringFlag.INSTANCE);
}
