/*
 * Flag returning x6_2.b.b() as an int after a getClass null check on v6_2.B.a(). The narrowing
 * keeps the low 32 bits, so 4294967297L yields 1.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import java.util.List;

public final class IntFlagB implements Flag {

    public static final IntFlagB INSTANCE;

    static {
        IntFlagB flag = new IntFlagB();
        INSTANCE = flag;
    }

    @Override
    public final Object getValue() {
        List flags = Flags.list;
        ((x6_2) v6_2.B.a()).getClass();
        return (int) ((Long) x6_2.b.b()).longValue();
    }
}
