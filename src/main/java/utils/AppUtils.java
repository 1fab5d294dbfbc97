package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SongDatabase;
import app.measurement.GenericTask;

/**
 * Static helpers. Preferences live in the file "lc_sh_pf".
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getIntPreference(Context context, String key, int defValue) {
        return context.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /**
     * The list order chosen in Settings (lc_sort_by: 0 title, 1 artist, 2 latest, the default),
     * as one of the constant strings SongDatabase.listSongs reads; the same order gives the
     * same String instance.
     */
    public static String getSongFilter(Context context) {
        switch (getIntPreference(context, "lc_sort_by", 2)) {
            case 0:
                return SongDatabase.BY_TITLE;
            case 1:
                return SongDatabase.BY_ARTIST;
            default:
                return SongDatabase.BY_LATEST;
        }
    }

    /**
     * Label of the theme in lc_theme_sl (-1 system, 1 light, 2 dark). Unset or 0 reads as the
     * system theme, which is also what the app applies for them. The flag is not used.
     */
    public static String getThemeName(Context context, boolean drawer) {
        switch (getIntPreference(context, "lc_theme_sl", -1)) {
            case 1:
                return "Light";
            case 2:
                return "Dark";
            default:
                return "System default";
        }
    }

    /** Platform dialog theme matching the current night mode. */
    public static int getThemeId(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES
                ? android.R.style.Theme_DeviceDefault_Dialog
                : android.R.style.Theme_DeviceDefault_Light_Dialog;
    }

    public static void openActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /** Smoothly scrolls the list back to its first row. */
    public static void scrollToTop(RecyclerView recyclerView) {
        LinearSmoothScroller target = new LinearSmoothScroller(recyclerView.getContext());
        target.mTargetPosition = 0;
        recyclerView.post(new GenericTask(target, 9, recyclerView.getLayoutManager()));
    }

    /** Shows a list just filled by a search from its first row. */
    public static void updateList(RecyclerView recyclerView) {
        scrollToTop(recyclerView);
    }

    /** Reads the stream to its end as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
