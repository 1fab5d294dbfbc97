/*
 * Flag whose getValue casts b7_2.B.A.a() to c7_2 and then d7_2, null-checks it with getClass, and
 * unboxes the Boolean from d7_2.b.b(). INSTANCE holds one instance, created during class
 * initialization.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.d7_2;

import java.util.List;

public final class BooleanFlag implements Flag {

    public static final BooleanFlag INSTANCE;

    static {
        BooleanFlag flag = new BooleanFlag();
        INSTANCE = flag;
    }

    @Override
    public final Object getValue() {
        List flags = Flags.list;
        ((d7_2) ((c7_2) b7_2.B.A.a())).getClass();
        return ((Boolean) d7_2.b.b()).booleanValue();
    }
}
