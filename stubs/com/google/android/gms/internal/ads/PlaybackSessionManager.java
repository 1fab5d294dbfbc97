// Stand-in for the playback session manager (media3, in the ads SDK): its scratch window and period.
package com.google.android.gms.internal.ads;

public class PlaybackSessionManager {
    public final Timeline.Window a = new Timeline.Window();
    public final Timeline.Period b = new Timeline.Period();
}
