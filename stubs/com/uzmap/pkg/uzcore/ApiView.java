package com.uzmap.pkg.uzcore;

import android.content.Context;

import com.uzmap.pkg.openapi.WebViewProvider;

/**
 * Stand-in for the host engine's page view type, with the members this project calls.
 */
public interface ApiView {

    Context getContext();

    WebViewProvider getWebViewProvider();
}
