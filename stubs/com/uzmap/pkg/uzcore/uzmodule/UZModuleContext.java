package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

/**
 * Stand-in for the host engine's call context: the call's JSON object, and the page that gets
 * what the module answers.
 */
public class UZModuleContext {

    private final UZWebView webView;
    private final JSONObject json;

    public UZModuleContext(UZWebView webView, JSONObject json) {
        this.webView = webView;
        this.json = json;
    }

    public Context getContext() {
        return webView.getContext();
    }

    public UZModuleContext getJSONContext() {
        return this;
    }

    public JSONObject asJSONObject() {
        return json;
    }

    public void success(String result, boolean isJson, boolean delete) {
        webView.answer("success " + result);
    }

    public void success(JSONObject result, boolean delete) {
        webView.answer("success " + result);
    }

    public void error(JSONObject error, boolean delete) {
        webView.answer("error " + error);
    }
}
