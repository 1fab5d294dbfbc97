package toasts;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

public final class ToastHelper {

    private static Toast current;

    private ToastHelper() {
    }

    /** Shows a toast, cancelling the previous one so fast repeats do not queue up. */
    public static void show(Context context, String message, int duration) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), message, duration);
        current.show();
    }

    /** A short vibration at the first song, the last song or an empty queue. */
    public static void notifyBoundary(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(60);
        }
    }
}
