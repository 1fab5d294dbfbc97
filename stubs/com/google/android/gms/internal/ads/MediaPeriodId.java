// Stand-in for MediaPeriodId (media3, in the ads SDK): period uid, ad group/index, window sequence, next ad group.
package com.google.android.gms.internal.ads;

public class MediaPeriodId {
    public final Object a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public MediaPeriodId(Object uid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        a = uid;
        b = adGroupIndex;
        c = adIndexInAdGroup;
        d = windowSequenceNumber;
        e = nextAdGroupIndex;
    }

    /** True for an ad period. */
    public boolean b() {
        return b != -1;
    }
}
