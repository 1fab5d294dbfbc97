/*
 * Flag whose getValue casts z7.B.a() to b8, null-checks it with getClass, then unboxes the Double
 * from b8.b.b(). INSTANCE is created at class initialization.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b8;
import com.google.android.gms.internal.measurement.z7;

import java.util.List;

public final class DoubleFlag implements Flag {

    public static final DoubleFlag INSTANCE;

    static {
        DoubleFlag flag = new DoubleFlag();
        INSTANCE = flag;
    }

    @Override
    public final Object getValue() {
        List flags = Flags.list;
        ((b8) z7.B.a()).getClass();
        return ((Double) b8.b.b()).doubleValue();
    }
}
