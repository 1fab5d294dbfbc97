// Stand-in for FutureCallback (Guava, in the ads SDK): told the value or the failure of a future.
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
