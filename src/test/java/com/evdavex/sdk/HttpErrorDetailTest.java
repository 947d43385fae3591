/*
 * Checks how HttpErrorDetail describes a failed web request. It takes its reason phrase and status
 * code from a WebResourceError when it is given one, and from a WebResourceResponse otherwise.
 * toString must produce key=value lines in a fixed order.
 */
package com.evdavex.sdk;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorDetailTest {

    /**
     * A fixed GET request for the main frame, with no redirect, no gesture and no headers; each of
     * these fields appears in toString.
     */
    private final WebResourceRequest request = new WebResourceRequest() {
        public Uri getUrl() { return Uri.parse("https://example.test/a"); }
        public boolean isForMainFrame() { return true; }
        public boolean isRedirect() { return false; }
        public boolean hasGesture() { return false; }
        public String getMethod() { return "GET"; }
        public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };

    @Test
    public void errorGivesReasonAndStatusElseResponseDoes() {
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "no host"; }
        };
        // Built from an error, the detail uses the error's description as the reason phrase and
        // the error code as the status code.
        HttpErrorDetail failed = new HttpErrorDetail(request, error);
        assertEquals("no host", failed.getResponseReasonPhrase());
        assertEquals(WebViewClient.ERROR_HOST_LOOKUP, failed.getResponseStatusCode());

        // Built from a response, the detail uses the response's own 404 and "Not Found".
        HttpErrorDetail refused = new HttpErrorDetail(request,
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals("Not Found", refused.getResponseReasonPhrase());
        assertEquals(404, refused.getResponseStatusCode());
    }

    @Test
    public void toStringIsKeyEqualsValueLines() {
        HttpErrorDetail detail = new HttpErrorDetail(request,
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        // The keys run from request fields to response fields, one per line, with no trailing
        // newline.
        assertEquals("method=GET\nurl=https://example.test/a\nisForMainFrame=true\nisRedirect=false\n"
                + "hasGesture=false\nreasonPhrase=Not Found\nresponseEncoding=utf-8\n"
                + "responseMimeType=text/html\nresponseStatusCode=404", detail.toString());
    }
}
