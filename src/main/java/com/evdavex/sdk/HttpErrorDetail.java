/*
 * Wraps one failed WebView resource load, either an HTTP error response or a lower-level load
 * error, and exposes the request together with whichever failure data was supplied. The
 * constructor chosen fixes which of errorResponse and error is set and leaves the other null.
 * Response getters return null when only an error was given, while the reason phrase and status
 * code come from whichever side is present.
 */
package com.evdavex.sdk;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

public class HttpErrorDetail {

    private final WebResourceRequest request;
    private final WebResourceResponse errorResponse;
    /**
     * Set only by the second constructor; null for HTTP-response failures.
     */
    private final WebResourceError error;

    public HttpErrorDetail(WebResourceRequest request, WebResourceResponse errorResponse) {
        this.request = request;
        this.errorResponse = errorResponse;
        this.error = null;
    }

    public HttpErrorDetail(WebResourceRequest request, WebResourceError error) {
        this.request = request;
        this.error = error;
        this.errorResponse = null;
    }

    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }

    public String getRequestMethod() {
        return request.getMethod();
    }


    public Uri getRequestUrl() {
        return request.getUrl();
    }

    public InputStream getResponseData() {
        return errorResponse != null ? errorResponse.getData() : null;
    }

    public String getResponseEncoding() {
        return errorResponse != null ? errorResponse.getEncoding() : null;
    }

    public Map<String, String> getResponseHeaders() {
        return errorResponse != null ? errorResponse.getResponseHeaders() : null;
    }

    public String getResponseMimeType() {
        return errorResponse != null ? errorResponse.getMimeType() : null;
    }

    public CharSequence getResponseReasonPhrase() {
        // Prefers the error's description, so it requires at least one of error or errorResponse
        // to be non-null.
        return error != null ? error.getDescription() : errorResponse.getReasonPhrase();
    }

    /**
     * With an error this returns a WebView error code rather than an HTTP status, so callers see
     * two kinds of code from one getter.
     */
    public int getResponseStatusCode() {
        return error != null ? error.getErrorCode() : errorResponse.getStatusCode();
    }

    public boolean hasGesture() {
        return request.hasGesture();
    }

    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    public boolean isRedirect() {
        // WebResourceRequest.isRedirect exists only from API 24 (N); older devices always report
        // false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return request.isRedirect();
        } else {
            return false;
        }
    }


    @Override
    public String toString() {
        // Newline-separated key=value dump; the reasonPhrase and status code lines follow the same
        // error-first rule as their getters.
        return "method=" + getRequestMethod() + "\n" +
                "url=" + getRequestUrl() + "\n" +
                "isForMainFrame=" + isForMainFrame() + "\n" +
                "isRedirect=" + isRedirect() + "\n" +
                "hasGesture=" + hasGesture() + "\n" +
                "reasonPhrase=" + getResponseReasonPhrase() + "\n" +
                "responseEncoding=" + getResponseEncoding() + "\n" +
                "responseMimeType=" + getResponseMimeType() + "\n" +
                "responseStatusCode=" + getResponseStatusCode();
    }
}
