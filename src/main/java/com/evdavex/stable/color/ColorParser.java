package com.evdavex.stable.color;

import android.graphics.Color;

public final class ColorParser {

    private ColorParser() {
    }

    /**
     * The colour that the text names, such as "#RRGGBB", "#AARRGGBB" or "red"; else the fallback.
     */
    public static int parse(String text, int fallback) {
        // Only IllegalArgumentException is caught, which parseColor throws for an unknown name or
        // bad hex.
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
