package com.evdavex.stable.system;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness from 0 to 1, as the activity's window sets it.
 */
public final class Brightness {
    private static final int SYSTEM_MAX = 255;

    private Brightness() {
    }

    /**
     * The window's brightness, or the system setting's where the window sets none.
     */
    public static double getBrightness(Activity activity) {
        float window = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window does not override the system brightness.
        if (window >= 0) {
            // Through the float's own text, so 0.3f reads back as 0.3.
            return Double.parseDouble(Float.toString(window));
        }
        // The system setting runs from 0 to 255, and a missing setting counts as 255, giving 1.0;
        // 128 gives about 0.502.
        return Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, SYSTEM_MAX) / (double) SYSTEM_MAX;
    }

    public static void setBrightness(Activity activity, double value) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Not clamped; a negative value gives control back to the system setting.
        attributes.screenBrightness = (float) value;
        activity.getWindow().setAttributes(attributes);
    }
}
