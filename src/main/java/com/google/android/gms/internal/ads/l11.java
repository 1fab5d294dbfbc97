package com.google.android.gms.internal.ads;

import app.concurrent.FutureSource;

public final class l11 implements Runnable {
    public final s11 A;
    public final FutureSource B;

    public l11(s11 owner, FutureSource token) {
        A = owner;
        B = token;
    }

    @Override
    public final void run() {
        // Does nothing once the owner's A no longer refers to this object, and n runs only if the
        // F.S swap succeeds.
        if (A.A == this) {
            FutureSource token = B;
            s11 owner = A;
            Object value = s11.h(token);
            if (s11.F.S(owner, this, value)) {
                s11.n(A, false);
            }
        }
    }
}
