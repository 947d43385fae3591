/*
 * Checks that JsDetail.confirm with text fills a prompt's answer but still only confirms a plain
 * JS result.
 */
package com.evdavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsDetailTest {

    /**
     * This receiver ignores results; the test reads them back from the result objects.
     */
    private final JsResult.ResultReceiver receiver = result -> { };

    @Test
    public void confirmWithTextAnswersPromptsOnly() {
        JsPromptResult prompt = new JsPromptResult(receiver);
        // On a prompt, confirm with text sets the result to true and the text to "Ann".
        new JsDetail(null, "https://example.test", "name?", prompt).confirm("Ann");
        assertTrue(prompt.getResult());
        assertEquals("Ann", prompt.getStringResult());

        JsResult alert = new JsResult(receiver);
        // On a plain JsResult, the same call only confirms, and the text is dropped.
        new JsDetail(null, "https://example.test", "ok?", alert).confirm("Ann");
        assertTrue(alert.getResult());
    }
}
