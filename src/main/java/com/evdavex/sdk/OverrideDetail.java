/*
 * Immutable snapshot of a navigation the WebView is asking whether to override: URL, method,
 * headers, frame, gesture and redirect flags, all copied in at construction, plus the ApiView so
 * handlers can reach its WebViewProvider.
 */
package com.evdavex.sdk;

import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.ApiView;

import java.util.Map;

public final class OverrideDetail {
    private final boolean mHasGesture;
    private final boolean mIsForMainFrame;
    private final boolean mIsRedirect;
    private final String mMethod;
    private final String mUrl;
    /**
     * Stored by reference as passed; no copy is made here.
     */
    private final Map<String, String> mRequestHeaders;
    private final ApiView mAPIView;

    public OverrideDetail(ApiView apiView, String url, boolean isForMainFrame, boolean isGesture, boolean isRedirect, String method, Map<String, String> requestHeaders) {
        this.mAPIView = apiView;
        this.mUrl = url;
        this.mIsForMainFrame = isForMainFrame;
        this.mHasGesture = isGesture;
        this.mIsRedirect = isRedirect;
        this.mMethod = method;
        this.mRequestHeaders = requestHeaders;
    }

    public String getMethod(){
        return mMethod;
    }

    public WebViewProvider getProvider() {
        // Looked up from the ApiView on each call rather than cached.
        return mAPIView.getWebViewProvider();
    }

    public Map<String, String> getRequestHeaders(){
        return mRequestHeaders;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean hasGesture(){
        return mHasGesture;
    }

    public boolean isForMainFrame(){
        return mIsForMainFrame;
    }

    public boolean isRedirect(){
        return mIsRedirect;
    }
}
