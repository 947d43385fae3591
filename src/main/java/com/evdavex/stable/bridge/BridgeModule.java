/*
 * Acts as the module the host loads on a page. jsmethod_call and jsmethod_callSync wrap the host's
 * context in an ApiCall and hand it to the first module in a fixed list whose supports() accepts
 * the call's name. A name that no module takes gets an error answer. The class is also the
 * ModuleHost that every module receives: it passes events to the page, posts work to the main
 * looper, and resolves the page's context and activity.
 */
package com.evdavex.stable.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdavex.stable.display.DisplayInfo;
import com.evdavex.stable.module.ModuleHost;
import com.evdavex.stable.ui.ActivityLookup;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The module that the host loads: each call goes to the first bridge module whose supports()
 * takes the call's name, answered through the callback (call) or returned (callSync).
 */
public class BridgeModule extends UZModule implements ModuleHost {
    /**
     * This handler is bound to the main looper, so posted actions run on the UI thread in a later
     * task, never inline, even when the caller is already on that thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<ModuleBase> modules;

    public BridgeModule(UZWebView webView) {
        super(webView);
        // DisplayInfo is set up before the modules are built, because its static members fail
        // until init has run.
        DisplayInfo.init(webView.getContext());
        // The list order decides the winner when two modules support the same name: the earliest
        // one wins.
        modules = Arrays.asList(new DeviceModule(this), new DialogModule(this),
                new NavigationModule(this), new SystemInfoModule(this));
    }

    public void jsmethod_call(UZModuleContext moduleContext) {
        invoke(new ApiCall(moduleContext), false);
    }

    public ModuleResult jsmethod_callSync(UZModuleContext moduleContext) {
        // invoke returns null for unsupported names, so callSync then returns nothing and the
        // caller gets the error answer instead.
        return invoke(new ApiCall(moduleContext), true);
    }

    private ModuleResult invoke(ApiCall call, boolean synced) {
        String name = call.name();
        for (ModuleBase module : modules) {
            if (module.supports(name)) {
                // synced tells the module whether to return its result or to answer it through the
                // call.
                return module.invoke(name, call, synced);
            }
        }
        JSONObject error = new JSONObject();
        try {
            error.put("msg", "unsupported call: " + name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The error is answered through the callback for both call and callSync, so a sync caller
        // of an unknown name sees it as an error answer.
        call.error(error);
        return null;
    }

    @Override
    public void dispatch(int event, String json) {
        webView.dispatch(event, json);
    }

    @Override
    public void runOnUiThread(Runnable action) {
        // post is used even from the UI thread, so the action always runs after the current task
        // ends.
        uiHandler.post(action);
    }

    @Override
    public void runOnUiThreadDelay(Runnable action, long delayMillis) {
        uiHandler.postDelayed(action, delayMillis);
    }

    @Override
    public UZWidgetInfo getWidgetInfo() {
        return webView.getWidgetInfo();
    }

    @Override
    public Context context() {
        return webView.getContext();
    }

    @Override
    public Activity activity() {
        // This is null when the page's context chain holds no Activity.
        return ActivityLookup.find(context());
    }
}
