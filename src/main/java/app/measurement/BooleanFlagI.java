/*
 * Flag whose getValue casts f8.B.a() to h8, null-checks it with getClass, then unboxes the Boolean
 * from h8.i.b(). INSTANCE is created at class initialization.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f8;
import com.google.android.gms.internal.measurement.h8;

import java.util.List;

public final class BooleanFlagI implements Flag {

    public static final BooleanFlagI INSTANCE;

    static {
        BooleanFlagI flag = new BooleanFlagI();
        INSTANCE = flag;
    }

    @Override
    public final Object getValue() {
        List flags = Flags.list;
        ((h8) f8.B.a()).getClass();
        return ((Boolean) h8.i.b()).booleanValue();
    }
}
