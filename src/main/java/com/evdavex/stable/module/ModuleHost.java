package com.evdavex.stable.module;

import android.app.Activity;
import android.content.Context;

import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

/**
 * What the bridge's modules are given: the host's events, its UI thread and its page.
 */
public interface ModuleHost {

    /**
     * Hands a numbered event with its JSON to the host, which opens and closes pages and shows
     * toasts and loading.
     */
    void dispatch(int event, String json);

    /**
     * The action runs later on the main thread, not inline.
     */
    void runOnUiThread(Runnable action);

    void runOnUiThreadDelay(Runnable action, long delayMillis);

    UZWidgetInfo getWidgetInfo();

    Context context();

    /**
     * Null when the context has no Activity behind it.
     */
    Activity activity();
}
