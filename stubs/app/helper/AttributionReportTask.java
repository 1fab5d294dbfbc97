// Stand-in for the ads SDK's attribution registration: no network here, so each registration is kept as the Uri it would send.
package app.helper;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AttributionReportTask {
    public static final List<Uri> registered = new ArrayList<>();
    private final Context context;
    private final String sdkVersion;
    private final String url;

    public AttributionReportTask(Context context, String sdkVersion, String url) {
        this.context = context;
        this.sdkVersion = sdkVersion;
        this.url = url;
    }

    public void b() {
        registered.add(Uri.parse(url).buildUpon().appendQueryParameter("app", context.getPackageName())
                .appendQueryParameter("sdk", sdkVersion).build());
    }
}
