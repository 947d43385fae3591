package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * Stand-in for the host engine's module base; the host calls a module's jsmethod_ methods.
 */
public abstract class UZModule {

    protected final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }
}
