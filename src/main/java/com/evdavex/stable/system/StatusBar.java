package com.evdavex.stable.system;

import android.content.Context;
import android.content.res.Resources;

public final class StatusBar {

    private StatusBar() {
    }

    /**
     * The status bar's height in pixels, from the context's resources, or the system's when the
     * context is null.
     */
    public static int getHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // Looked up by name among the platform's resources; an id of 0 means there is none, and
        // the height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
