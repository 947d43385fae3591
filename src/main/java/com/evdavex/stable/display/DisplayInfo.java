package com.evdavex.stable.display;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The app's display: its density, its size in pixels and its orientation, and the app's version.
 * init(Context) runs before the other members are used.
 */
public final class DisplayInfo {
    /**
     * Zero until init runs.
     */
    public static float pixelRatio;
    private static Context appContext;

    public final int screenWidth;
    public final int screenHeight;

    /**
     * A snapshot: the size is read once, so after a rotation, get() must be called again.
     */
    private DisplayInfo(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so this static field does
        // not hold a page's Activity.
        appContext = context.getApplicationContext();
        pixelRatio = appContext.getResources().getDisplayMetrics().density;
    }

    public static DisplayInfo get() {
        return new DisplayInfo(appContext.getResources().getDisplayMetrics());
    }

    public static int pxToDp(int px) {
        // Rounds to the nearest whole dp: at density 2.0, 75 px is 37.5 and gives 38 dp.
        return Math.round(px / pixelRatio);
    }

    public static boolean isLandscape() {
        return appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The app's version name, or null when the package manager has none.
     */
    public String getVersion() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
