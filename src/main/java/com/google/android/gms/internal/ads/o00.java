/*
 * Delivers a message to a ut0 host, with the call chosen by mode: mode 0 calls a(message, null),
 * and every other mode passes the message to d on the host's c field.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements Runnable {
    public final int A;
    public final ut0 B;
    public final String C;

    public o00(ut0 host, String message, int mode) {
        this.A = mode;
        this.B = host;
        this.C = message;
    }

    @Override
    public final void run() {
        int mode = this.A;
        ut0 host = this.B;
        String message = this.C;
        switch (mode) {
            case 0:
                host.a(message, null);
                return;
            default:
                host.c.d(message);
                return;
        }
    }
}
