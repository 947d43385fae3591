/*
 * Handles page navigation for script calls by forwarding each call's JSON to host.dispatch under a
 * fixed code, sometimes after editing its "arg" object. navigateTo makes sure a navigationBar
 * object exists and sets navigateToOpen. reLaunch forces no animation and the name "root".
 * redirectTo first dispatches a navigateTo, then 400 ms later dispatches code 12 (the code
 * navigateBack uses) with an argument whose only setting is no animation. invoke always returns
 * null and never answers the call.
 */
package com.evdavex.stable.bridge;

import com.evdavex.stable.module.ModuleHost;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationModule extends ModuleBase {

    public NavigationModule(ModuleHost host) {
        super(host);
    }

    @Override
    public ModuleResult invoke(String methodName, ApiCall call, boolean synced) {
        switch (methodName) {
            case "navigateTo":
                navigateTo(call);
                break;
            case "navigateBack":
                navigateBack(call);
                break;
            case "redirectTo":
                redirectTo(call);
                break;
            case "reLaunch":
                reLaunch(call);
                break;
            case "switchTab":
                switchTab(call);
                break;
        }
        return null;
    }

    @Override
    public boolean supports(String methodName) {
        switch (methodName) {
            case "reLaunch":
            case "navigateBack":
            case "redirectTo":
            case "switchTab":
            case "navigateTo":
                return true;
            default:
                return false;
        }
    }

    private void navigateTo(ApiCall call) {
        host.dispatch(112, addNavigationBar(call.jsonString()));
    }
    /**
     * Requires a top-level "arg" object. If the JSON fails to parse or "arg" is missing, the
     * exception is caught and the original string is forwarded unchanged. An existing
     * navigationBar is kept as is. For example, {"arg":{"url":"a"}} becomes
     * {"arg":{"url":"a","navigationBar":{},"navigateToOpen":true}}.
     */
    private static String addNavigationBar(String options) {
        try {
            JSONObject json = new JSONObject(options);
            JSONObject args = json.getJSONObject("arg");
            if(!args.has("navigationBar")) {
                args.put("navigationBar", new JSONObject());
            }
            args.put("navigateToOpen", true);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }

    private void navigateBack(ApiCall call) {
        host.dispatch(12, call.jsonString());
    }

    private void redirectTo(ApiCall call) {
        navigateTo(call);
        // The second dispatch runs on the UI thread 400 ms after the navigateTo dispatch, so the
        // two steps always reach the host in that order.
        host.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                host.dispatch(12, buildEmptyArgs());
            }
        }, 400);
    }

    private void reLaunch(ApiCall call) {
        host.dispatch(126, buildArgsWithName(call.jsonString(), "root"));
    }

    private void switchTab(ApiCall call) {
        host.dispatch(114, call.jsonString());
    }

    /**
     * Always yields {"arg":{"animation":{"type":"none"}}}, with no url or name.
     */
    private static String buildEmptyArgs() {
        JSONObject result = new JSONObject();
        try {
            JSONObject args = new JSONObject();
            JSONObject animation = new JSONObject();
            animation.put("type", "none");
            args.put("animation", animation);
            result.put("arg", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
    /**
     * Replaces any animation and name already present in "arg". Malformed input is returned
     * unchanged.
     */
    private static String buildArgsWithName(String options, String name) {
        try {
            JSONObject json = new JSONObject(options);
            JSONObject args = json.getJSONObject("arg");

            JSONObject animation = new JSONObject();
            animation.put("type", "none");
            args.put("animation", animation);
            args.put("name", name);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }
}
