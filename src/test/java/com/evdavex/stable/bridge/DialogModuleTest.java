/*
 * These Robolectric tests send JSON naming a dialog action through BridgeModule's "call" method,
 * find the dialog that Robolectric records as the latest AlertDialog, click its buttons or items,
 * and check what the page recorded as answers. Each test gets a fresh page and bridge from setUp,
 * so answers from one test never reach another.
 */
package com.evdavex.stable.bridge;

import static com.evdavex.stable.HostExample.answer;
import static com.evdavex.stable.HostExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evdavex.stable.HostExample;
import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogModuleTest {

    private UZWebView page;
    private BridgeModule bridge;

    @Before
    public void setUp() {
        page = HostExample.page();
        bridge = new BridgeModule(page);
    }

    /**
     * The arg text is pasted into the request as it is, so it must be a valid JSON value. The
     * returned dialog is whichever one Robolectric recorded last, or null if no dialog was shown.
     */
    private AlertDialog showModal(String arg) throws Exception {
        call(page, bridge, "call", "{\"name\":\"showModal\",\"arg\":" + arg + "}");
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the click posted to it, so the answer is recorded
        // before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmAnswersTheTypedText() throws Exception {
        AlertDialog modal = showModal("{\"title\":\"T\",\"content\":\"C\",\"editable\":true,"
                + "\"placeholderText\":\"name\",\"confirmColor\":\"#FF0000\"}");
        // With editable set, the dialog's custom view is expected to be the text field that
        // supplies the confirmed content.
        EditText input = (EditText) shadowOf(modal).getView();
        assertEquals("name", input.getHint().toString());
        assertEquals(0xFFFF0000, modal.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        input.setText("Ann");

        tap(modal, DialogInterface.BUTTON_POSITIVE);

        // Comparing whole strings also checks the key order content, confirm, cancel.
        assertEquals("{\"content\":\"Ann\",\"confirm\":true,\"cancel\":false}", answer(page, "success").toString());
        assertFalse(modal.isShowing());
    }

    @Test
    public void cancelAnswersCancel() throws Exception {
        AlertDialog modal = showModal("{\"title\":\"T\",\"content\":\"C\",\"editable\":true}");

        tap(modal, DialogInterface.BUTTON_NEGATIVE);

        JSONObject result = answer(page, "success");
        assertFalse(result.getBoolean("confirm"));
        assertTrue(result.getBoolean("cancel"));
    }

    @Test
    public void badColourFallsBackAndShowCancelFalseHidesCancel() throws Exception {
        AlertDialog modal = showModal("{\"content\":\"C\",\"confirmColor\":\"nope\",\"showCancel\":false}");

        // "nope" is not a colour, so the positive button keeps the fallback colour instead.
        assertEquals(0xFF576B95, modal.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(View.GONE, modal.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void actionSheetAnswersTheTappedIndex() throws Exception {
        call(page, bridge, "call", "{\"name\":\"showActionSheet\",\"arg\":{\"itemList\":[\"A\",\"B\",\"C\"]}}");
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Items are zero-based, so index 1 is "B" and is the expected tapIndex.
        assertEquals("B", sheet.getAdapter().getItem(1));

        sheet.clickOnItem(1);

        assertEquals(1, answer(page, "success").getInt("tapIndex"));
    }

    @Test
    public void hideToastIsNotAnswered() throws Exception {
        call(page, bridge, "call", "{\"name\":\"hideToast\"}");

        // hideToast is expected to record no answer at all.
        assertTrue(page.answers.isEmpty());
    }
}
