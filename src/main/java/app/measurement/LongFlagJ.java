/*
 * Flag returning the Long from x6_2.J.b() unboxed to long, after v6_2.B.a() is cast to x6_2 and
 * null-checked by getClass. INSTANCE is shared.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import java.util.List;

public final class LongFlagJ implements Flag {

    public static final LongFlagJ INSTANCE;

    static {
        LongFlagJ flag = new LongFlagJ();
        INSTANCE = flag;
    }

    @Override
    public final Object getValue() {
        List flags = Flags.list;
        ((x6_2) v6_2.B.a()).getClass();
        return ((Long) x6_2.J.b()).longValue();
    }
}
