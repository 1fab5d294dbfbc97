// Stand-in for the playback session manager (media3, in the ads SDK): its scratch window and period.
package com.google.android.gms.internal.ads;

public class ml1 {
    public final zv.Window a = new zv.Window();
    public final zv.Period b = new zv.Period();
}
