package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the face-verification service, which needs a camera and a remote server that
 * can't be had here: install gathers the device facts, and verify never answers a pass.
 */
public class ZIMFacade {

    private static final int NOT_VERIFIED = -1;

    private static String metaInfos;

    ZIMFacade() {
    }

    public static void install(Context context) {
        JSONObject facts = new JSONObject();
        try {
            facts.put("appName", context.getPackageName());
            facts.put("deviceBrand", Build.BRAND);
            facts.put("deviceModel", Build.MODEL);
            facts.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        metaInfos = facts.toString();
    }

    public static String getMetaInfos(Context context) {
        return metaInfos;
    }

    public void verify(String certifyId, boolean option, HashMap<String, String> params, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = NOT_VERIFIED;
        response.msg = "certifyId '" + certifyId + "' could not be verified: no camera or verification server here";
        callback.response(response);
    }
}
