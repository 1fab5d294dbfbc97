// Stand-in for the ads SDK's ad server in test mode: no network; each request is answered on the main looper with a test ad, or with a no-fill error while noFill is set.
package app.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class TestAdNetwork {
    /** When true, requests are answered with error 3 (no fill) instead of a test ad. */
    public static boolean noFill;

    private TestAdNetwork() {
    }

    public static void request(Object ad, AdLoadCallback callback) {
        boolean fill = !noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** Shows a full-screen test ad over the activity; a tap closes it. */
    public static void show(Activity activity, String label) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(40, 90, 160));
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.show();
    }
}
