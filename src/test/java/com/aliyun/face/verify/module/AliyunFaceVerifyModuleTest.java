/*
 * Drives the face-verify module through HostExample.call the way the host does, then reads its one
 * answer. In this test environment, verification cannot run, so the module reports that in its
 * answer instead of opening a camera.
 */
package com.aliyun.face.verify.module;

import static com.evdavex.stable.HostExample.answer;
import static com.evdavex.stable.HostExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evdavex.stable.HostExample;

@RunWith(RobolectricTestRunner.class)
public class AliyunFaceVerifyModuleTest {

    private UZWebView page;
    private AliyunFaceVerifyModule module;

    @Before
    public void setUp() {
        page = HostExample.page();
        module = new AliyunFaceVerifyModule(page);
    }

    @Test
    public void getMetaInfoAnswersTheDeviceFacts() throws Exception {
        // getMetaInfo takes no arguments; its answer must carry the device model and the app's
        // package name.
        call(page, module, "getMetaInfo", "{}");

        JSONObject meta = answer(page, "success");
        assertEquals(Build.MODEL, meta.getString("deviceModel"));
        assertEquals(page.getContext().getPackageName(), meta.getString("appName"));
    }

    @Test
    public void verifyAnswersTheResponseWithRetCodeAndRetMessageSub() throws Exception {
        call(page, module, "verify", "{\"certifyId\":\"abc\",\"bizId\":7}");

        JSONObject result = answer(page, "success");
        // The response repeats its code as retCode and its msg as retMessageSub, so both spellings
        // carry the same values.
        assertEquals(result.getInt("code"), result.getInt("retCode"));
        assertEquals(result.getString("msg"), result.getString("retMessageSub"));
        // The message quotes the certifyId that was passed in, here "abc".
        assertEquals("certifyId 'abc' could not be verified: no camera or verification server here",
                result.getString("msg"));
    }

    @Test
    public void verifyWithoutCertifyIdPassesAnEmptyOne() throws Exception {
        call(page, module, "verify", "{\"bizId\":7}");

        // With no certifyId in the arguments, the message quotes an empty one instead of failing.
        assertTrue(answer(page, "success").getString("msg").startsWith("certifyId ''"));
    }
}
