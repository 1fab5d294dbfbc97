/*
 * Completes an AbstractFuture with the value taken from a FutureSource, but only while the
 * future's A field still points at this runnable. After a successful swap through F, it runs the
 * follow-up work through n.
 */
package com.google.android.gms.internal.ads;

import app.concurrent.FutureSource;

public final class SetFuture implements Runnable {
    public final AbstractFuture A;
    public final FutureSource B;

    public SetFuture(AbstractFuture owner, FutureSource token) {
        A = owner;
        B = token;
    }

    @Override
    public final void run() {
        if (A.A == this) {
            FutureSource token = B;
            AbstractFuture owner = A;
            Object value = AbstractFuture.h(token);
            if (AbstractFuture.F.S(owner, this, value)) {
                AbstractFuture.n(A, false);
            }
        }
    }
}
