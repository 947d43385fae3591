/*
 * Wraps one call from a page script around the host's module context. name() reads the top-level
 * "name", the opt methods read keys of the "arg" object, and success and error send the single
 * answer back through the same context.
 */
package com.evdavex.stable.bridge;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One call from a page script, {"name": ..., "arg": {...}}; the opt methods read "arg", and the
 * answers go back through the call's context.
 */
public class ApiCall {
    /**
     * Both the call's JSON and its answer go through this context, so each ApiCall serves exactly
     * one call.
     */
    private final UZModuleContext moduleContext;

    ApiCall(UZModuleContext moduleContext) {
        this.moduleContext = moduleContext;
    }

    String name() {
        // Gives "" when the call has no "name".
        return json().optString("name");
    }

    private JSONObject json() {
        // The JSON is fetched again on every read and is never cached here.
        return moduleContext.getJSONContext().asJSONObject();
    }

    private JSONObject arg() {
        JSONObject arg = json().optJSONObject("arg");
        // A missing "arg", or one that is not an object, becomes an empty object, so every opt
        // method returns its fallback ("" for optString(key)).
        return arg != null ? arg : new JSONObject();
    }

    public String optString(String key) {
        return arg().optString(key);
    }

    public String optString(String key, String fallback) {
        return arg().optString(key, fallback);
    }

    public double optDouble(String key, double fallback) {
        return arg().optDouble(key, fallback);
    }

    public boolean optBoolean(String key, boolean fallback) {
        return arg().optBoolean(key, fallback);
    }

    /**
     * The array's items, or null when "arg" has no array under the key.
     */
    public List<Object> optArray(String key) {
        JSONArray array = arg().optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // opt keeps each item as JSON gives it, so nested objects and arrays stay JSONObject
            // and JSONArray.
            items.add(array.opt(i));
        }
        return items;
    }

    public String jsonString() {
        return json().toString();
    }

    public void success(JSONObject result) {
        moduleContext.success(result, true);
    }

    public void error(JSONObject error) {
        moduleContext.error(error, true);
    }
}
