package com.evdavex.stable.system;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Long and short vibrations on the device's vibrator.
 */
public class Vibration {
    private static final long LONG_MILLIS = 400;
    private static final long SHORT_MILLIS = 15;

    private final Vibrator vibrator;

    private Vibration(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public static Vibration get(Context context) {
        return new Vibration((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    public void vibrateLong() {
        vibrator.vibrate(LONG_MILLIS);
    }

    /**
     * "heavy" vibrates at full strength and "light" weakly; any other type uses the device's
     * default strength.
     */
    public void vibrateShort(String type) {
        // Before API 26 there is no amplitude control, so every type gives the same 15 ms
        // vibration at the device's strength.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibrator.vibrate(SHORT_MILLIS);
            return;
        }
        int amplitude = VibrationEffect.DEFAULT_AMPLITUDE;
        if ("heavy".equals(type)) {
            // Amplitudes run from 1 to 255, and 255 is full strength.
            amplitude = 255;
        } else if ("light".equals(type)) {
            amplitude = 60;
        }
        vibrator.vibrate(VibrationEffect.createOneShot(SHORT_MILLIS, amplitude));
    }
}
