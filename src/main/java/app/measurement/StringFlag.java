/*
 * Flag returning x6_2.I.b() cast to String, after a getClass null check on v6_2.B.a(). Nothing is
 * unboxed, so a null value is returned as null.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import java.util.List;

public final class StringFlag implements Flag {

    public static final StringFlag INSTANCE;

    static {
        StringFlag flag = new StringFlag();
        INSTANCE = flag;
    }

    @Override
    public final Object getValue() {
        List flags = Flags.list;
        ((x6_2) v6_2.B.a()).getClass();
        return (String) x6_2.I.b();
    }
}
