/*
 * Carries one JavaScript dialog (alert, confirm or prompt) raised in an ApiView, giving access to
 * its text, page URL and view, and lets the caller settle the dialog through the wrapped JsResult.
 */
package com.evdavex.sdk;

import android.content.Context;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.uzmap.pkg.uzcore.ApiView;

public final class JsDetail {


    private final JsResult jsResult;
    private final ApiView apiView;
    private final String url;
    private final String message;
    private String defaultValue;

    public JsDetail(ApiView apiView, String url, String message, JsResult jsResult) {
        this.apiView = apiView;
        this.url = url;
        this.message = message;
        this.jsResult = jsResult;
    }

    public void cancel() {
        jsResult.cancel();
    }

    public void confirm() {
        jsResult.confirm();
    }

    /**
     * Only prompt results accept text; for plain alerts and confirms the text is dropped and a
     * bare confirm is sent.
     */
    public void confirm(String result) {
        if (jsResult instanceof JsPromptResult) {
            ((JsPromptResult) jsResult).confirm(result);
        } else {
            jsResult.confirm();
        }
    }

    public Context getContext() {
        return apiView.getContext();
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public View getView() {
        // The cast assumes the ApiView implementation is a View.
        return (View) apiView;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
