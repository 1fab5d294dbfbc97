// Stand-in for the ads SDK's future callback: success e, failure C.
package com.google.android.gms.internal.ads;

public interface r21 {
    void e(Object result);

    void C(Throwable error);
}
