/*
 * Connects a JavaScript-callable module to the face verification SDK. getMetaInfo installs the
 * facade and returns its device meta infos to the caller. verify copies every top-level key of the
 * caller's JSON into a string map, passes that map to the SDK with the certifyId, and sends the
 * SDK's response back as JSON.
 */
package com.aliyun.face.verify.module;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class AliyunFaceVerifyModule extends UZModule {

    public AliyunFaceVerifyModule(UZWebView webView) {
        super(webView);
    }
    public void jsmethod_getMetaInfo(UZModuleContext moduleContext) {
//        获取metaInfo
        ZIMFacade.install(moduleContext.getContext());
        moduleContext.success(ZIMFacade.getMetaInfos(moduleContext.getContext()),false,true);
    }

    /**
     * 发起人脸认证，所有传入参数原样转交给认证接口
     * @param moduleContext
     */
    public void jsmethod_verify(final UZModuleContext moduleContext) {
        // 进行认证
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(moduleContext.getContext());
//        获取JSONObject
        JSONObject jsonObject = moduleContext.getJSONContext().asJSONObject();
        HashMap<String,String> params = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()){
            String key = iterator.next();
            // optString stores each value as text, so numbers and nested objects reach the SDK as
            // their string form.
            params.put(key, jsonObject.optString(key));
        }
        String certifyId = jsonObject.optString("certifyId");
        Log.e("FinTechFaceVerifyModule",certifyId);
        zimFacade.verify(certifyId, true, params, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                try {
                    // The response is serialized with fastjson and re-parsed so that extra keys
                    // can be added; retCode and retMessageSub repeat code and msg under the names
                    // the caller reads.
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(zimResponse));
                    jsonObject.put("retCode",zimResponse.code);
                    jsonObject.put("retMessageSub",zimResponse.msg);
                    moduleContext.success(jsonObject,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
