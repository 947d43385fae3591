/*
 * Drives the device calls through BridgeModule and checks their effects on the shadowed vibrator,
 * clipboard, window and keyboard. Sync calls are checked by their returned value; async calls are
 * checked by the page's recorded answers.
 */
package com.evdavex.stable.bridge;

import static com.evdavex.stable.HostExample.answer;
import static com.evdavex.stable.HostExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evdavex.stable.HostExample;
import com.uzmap.pkg.uzcore.UZWebView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceModuleTest {

    private UZWebView page;
    private BridgeModule bridge;

    @Before
    public void setUp() {
        page = HostExample.page();
        bridge = new BridgeModule(page);
    }

    /**
     * Gives the shadow of the page's vibrator service, which records the length of the last
     * vibration.
     */
    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) page.getContext().getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Sends vibrateShort with the given type and returns the amplitude of the last effect segment
     * that the shadow recorded.
     */
    private float shortAmplitude(String type) throws Exception {
        call(page, bridge, "call", "{\"name\":\"vibrateShort\",\"arg\":{\"type\":\"" + type + "\"}}");
        // The shadow keeps its segments in a static field, so they are read by reflection.
        List<Object> segments = ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
        return ((StepSegment) segments.get(segments.size() - 1)).getAmplitude();
    }

    @Test
    public void vibrationsRunAndAsynchronousCallsAreAnswered() throws Exception {
        call(page, bridge, "call", "{\"name\":\"vibrateLong\"}");
        // 400 ms is Vibration's long duration.
        assertEquals(400, vibrator().getMilliseconds());

        shortAmplitude("heavy");
        // 15 ms is Vibration's short duration.
        assertEquals(15, vibrator().getMilliseconds());
        // Each async call is answered with "success null", so two calls leave two such answers.
        assertEquals(Arrays.asList("success null", "success null"), page.answers);
    }

    @Test
    public void heavyVibratesHarderThanLight() throws Exception {
        // Vibration uses an amplitude of 255 for "heavy" and 60 for "light".
        assertTrue(shortAmplitude("heavy") > shortAmplitude("light"));
    }

    @Test
    public void clipboardTextIsWrittenAndRead() throws Exception {
        // With no text on the clipboard, the sync read returns false rather than an empty string.
        assertEquals("false", call(page, bridge, "callSync", "{\"name\":\"getClipboardData\"}").toString());

        call(page, bridge, "callSync", "{\"name\":\"setClipboardData\",\"arg\":{\"data\":\"hello\"}}");
        assertEquals("hello", call(page, bridge, "callSync", "{\"name\":\"getClipboardData\"}").toString());
        call(page, bridge, "call", "{\"name\":\"getClipboardData\"}");
        // The async read answers the text under "data".
        assertEquals("hello", answer(page, "success").getString("data"));
    }

    @Test
    public void screenBrightnessIsSetAndRead() throws Exception {
        call(page, bridge, "call", "{\"name\":\"setScreenBrightness\",\"arg\":{\"value\":0.3}}");

        // Reads back "0.3" rather than a float's widened digits, because Brightness goes through
        // the float's text.
        assertEquals("0.3", call(page, bridge, "callSync", "{\"name\":\"getScreenBrightness\"}").toString());
    }

    @Test
    public void hideKeyboardHidesItAndClearsTheFocus() throws Exception {
        // The page's context is the Activity that HostExample.page built.
        Activity activity = (Activity) page.getContext();
        page.setFocusable(true);
        EditText field = new EditText(activity);
        activity.addContentView(field, new ViewGroup.LayoutParams(100, 50));
        field.requestFocus();
        // The shadow's current focus is set too, so the bridge finds the field as the focused
        // view.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the test can prove that the call hid it.
        keyboard.showSoftInput(field, 0);

        call(page, bridge, "call", "{\"name\":\"hideKeyboard\"}");

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The call must also take focus off the field, not only hide the keyboard.
        assertFalse(field.isFocused());
    }
}
