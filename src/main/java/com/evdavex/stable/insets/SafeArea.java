/*
 * Computes the page's safe area in dp as JSON: the display's full width, with the status bar's
 * height taken off the top.
 */
package com.evdavex.stable.insets;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.evdavex.stable.display.DisplayInfo;
import com.evdavex.stable.system.StatusBar;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafeArea {

    private SafeArea() {
    }

    /**
     * The area below the status bar, in dp: left, right, top, bottom, width and height.
     */
    public static JSONObject of(Activity activity) throws JSONException {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = DisplayInfo.pxToDp(metrics.widthPixels);
        int bottom = DisplayInfo.pxToDp(metrics.heightPixels);
        // The status bar's height in pixels is converted at DisplayInfo.pixelRatio, so
        // DisplayInfo.init must have run first.
        int top = DisplayInfo.pxToDp(StatusBar.getHeight(activity));
        JSONObject area = new JSONObject();
        area.put("left", 0);
        area.put("right", width);
        area.put("top", top);
        area.put("bottom", bottom);
        area.put("width", width);
        // Height is bottom less top; for example, a 470 dp display with a 24 dp status bar gives
        // 446.
        area.put("height", bottom - top);
        return area;
    }
}
