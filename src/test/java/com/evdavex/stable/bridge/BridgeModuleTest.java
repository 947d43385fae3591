/*
 * Drives BridgeModule as the host would and checks the events it hands to the page and the answers
 * it gives. The page records each event as "<number> <json>" and each answer as "<kind> <json>".
 * HostExample.call runs everything the bridge posted, delayed posts included, before the
 * assertions.
 */
package com.evdavex.stable.bridge;

import static com.evdavex.stable.HostExample.answer;
import static com.evdavex.stable.HostExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdavex.stable.HostExample;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeModuleTest {

    private UZWebView page;
    private BridgeModule bridge;

    @Before
    public void setUp() {
        page = HostExample.page();
        bridge = new BridgeModule(page);
    }

    /**
     * Splits a recorded event into its number and JSON, checks the number, and returns the event's
     * "arg" object.
     */
    private JSONObject eventArg(int index, int event) throws Exception {
        String[] parts = page.events.get(index).split(" ", 2);
        assertEquals(String.valueOf(event), parts[0]);
        return new JSONObject(parts[1]).getJSONObject("arg");
    }

    @Test
    public void navigateToOpensThePageWithANavigationBar() throws Exception {
        // The first call has no navigationBar; the second passes one with a title.
        call(page, bridge, "call", "{\"name\":\"navigateTo\",\"arg\":{\"url\":\"page/b\"}}");
        call(page, bridge, "call", "{\"name\":\"navigateTo\",\"arg\":{\"url\":\"page/c\",\"navigationBar\":{\"title\":\"C\"}}}");

        JSONObject opened = eventArg(0, 112);
        assertEquals("page/b", opened.getString("url"));
        // A missing navigationBar still reaches the event, as an empty object.
        assertEquals(0, opened.getJSONObject("navigationBar").length());
        assertTrue(opened.getBoolean("navigateToOpen"));
        assertEquals("C", eventArg(1, 112).getJSONObject("navigationBar").getString("title"));
    }

    @Test
    public void redirectToClosesTheOldPage400msLater() throws Exception {
        // jsmethod_call is used directly, not call(), because call() would also run the delayed
        // close and hide the 400 ms gap.
        bridge.jsmethod_call(new UZModuleContext(page,
                new JSONObject("{\"name\":\"redirectTo\",\"arg\":{\"url\":\"page/b\"}}")));
        // After 399 ms, only the open event for page/b has been handed over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399));
        assertEquals(1, page.events.size());
        assertEquals("page/b", eventArg(0, 112).getString("url"));

        // One more millisecond reaches 400 ms, and event 12 follows with no animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("none", eventArg(1, 12).getJSONObject("animation").getString("type"));
    }

    @Test
    public void navigateBackReLaunchAndSwitchTabHandTheirEvents() throws Exception {
        // Each call is expected to produce one event, in call order, so index 0, 1 and 2 match
        // these three lines.
        call(page, bridge, "call", "{\"name\":\"navigateBack\",\"arg\":{\"delta\":1}}");
        call(page, bridge, "call", "{\"name\":\"reLaunch\",\"arg\":{\"url\":\"page/a\"}}");
        call(page, bridge, "call", "{\"name\":\"switchTab\",\"arg\":{\"url\":\"page/t\"}}");

        assertEquals(1, eventArg(0, 12).getInt("delta"));
        JSONObject relaunched = eventArg(1, 126);
        // reLaunch hands event 126, naming the page "root", with no animation.
        assertEquals("root", relaunched.getString("name"));
        assertEquals("none", relaunched.getJSONObject("animation").getString("type"));
        assertEquals("page/t", eventArg(2, 114).getString("url"));
    }

    @Test
    public void toastAndLoadingHandTheCallJson() throws Exception {
        // The same arg is sent for all three names, so only the event number tells them apart.
        for (String name : Arrays.asList("showToast", "showLoading", "hideLoading")) {
            call(page, bridge, "call", "{\"name\":\"" + name + "\",\"arg\":{\"title\":\"t\"}}");
        }

        // These events carry the call's whole JSON, name included, not just its arg.
        assertEquals(Arrays.asList(
                "67 {\"name\":\"showToast\",\"arg\":{\"title\":\"t\"}}",
                "34 {\"name\":\"showLoading\",\"arg\":{\"title\":\"t\"}}",
                "35 {\"name\":\"hideLoading\",\"arg\":{\"title\":\"t\"}}"), page.events);
    }

    @Test
    public void systemInfoIsReturnedAndAnsweredAlike() throws Exception {
        // The widget's debug flag and the package's version name are set, so that enableDebug and
        // version have known values.
        page.getWidgetInfo().debug = true;
        shadowOf(page.getContext().getPackageManager())
                .getInternalMutablePackageInfo(page.getContext().getPackageName()).versionName = "2.1";

        // The sync call returns the info object; it is reparsed from its text to compare its
        // fields.
        JSONObject info = new JSONObject(call(page, bridge, "callSync", "{\"name\":\"getSystemInfoSync\"}").toString());
        // These sizes come from the test environment's default display and status bar.
        assertEquals(320, info.getInt("screenWidth"));
        assertEquals(470, info.getInt("windowHeight"));
        assertEquals(24, info.getInt("statusBarHeight"));
        assertEquals("2.1", info.getString("version"));
        assertEquals("android", info.getString("platform"));
        assertTrue(info.getBoolean("enableDebug"));
        assertEquals("portrait", info.getString("deviceOrientation"));
        // 446 is 470 less 24, which matches SafeArea's height of bottom less top.
        assertEquals(446, info.getJSONObject("safeArea").getInt("height"));
        // The info must hold exactly 16 keys, so adding or dropping one fails this test.
        assertEquals(16, info.length());

        call(page, bridge, "call", "{\"name\":\"getSystemInfo\"}");
        // The async call must answer the same JSON that the sync call returned.
        assertEquals(info.toString(), answer(page, "success").toString());
    }

    @Test
    public void aNameThatNoModuleTakesGetsTheErrorAnswer() throws Exception {
        // fly is a name that no module supports.
        call(page, bridge, "call", "{\"name\":\"fly\",\"arg\":{}}");

        assertEquals("unsupported call: fly", answer(page, "error").getString("msg"));
    }
}
