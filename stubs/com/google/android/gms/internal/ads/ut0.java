// Stand-in for an unknown ads-SDK host: it keeps the messages handed to it on either path.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ut0 {
    public final List<String> received = new ArrayList<>();
    public final Sink c = new Sink();

    public static final class Sink {
        public final List<String> received = new ArrayList<>();

        public void d(String message) {
            received.add(message);
        }
    }

    public void a(String message, Object extra) {
        received.add(message);
    }
}
