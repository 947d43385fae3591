package com.evdavex.stable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part: loads the module named by -Dmodule on a page and calls its
 * jsmethod_ + -Dmethod with the JSON in -Dargs. The page prints each answer and event.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        UZWebView page = page();
        // The module class needs a public constructor that takes a UZWebView, as the host builds
        // it that way.
        Object module = Class.forName(System.getProperty("module"))
                .getConstructor(UZWebView.class).newInstance(page);
        call(page, module, System.getProperty("method"), System.getProperty("args", "{}"));
    }

    public static UZWebView page() {
        // setup() brings the activity to resumed, so the page is attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UZWebView page = new UZWebView(activity);
        activity.setContentView(page);
        return page;
    }

    /**
     * Calls the module as the host does, then runs what it posted, delayed posts included.
     */
    public static Object call(UZWebView page, Object module, String method, String args) throws Exception {
        Method jsMethod = module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class);
        Object returned = jsMethod.invoke(module, new UZModuleContext(page, new JSONObject(args)));
        // Only sync methods return a value; void methods answer through the page.
        if (jsMethod.getReturnType() != void.class) {
            System.out.println("returned " + returned);
        }
        // Runs every queued main-looper task, delayed ones included, so work posted with
        // runOnUiThreadDelay has run before call returns.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return returned;
    }

    /**
     * The JSON of the page's only answer, which has the given kind ("success" or "error").
     */
    public static JSONObject answer(UZWebView page, String kind) throws Exception {
        // Exactly one answer is expected, recorded as the kind, a space and the JSON, such as
        // "success {...}".
        if (page.answers.size() != 1 || !page.answers.get(0).startsWith(kind + " ")) {
            throw new AssertionError("expected one " + kind + " answer, got " + page.answers);
        }
        return new JSONObject(page.answers.get(0).substring(kind.length() + 1));
    }
}
