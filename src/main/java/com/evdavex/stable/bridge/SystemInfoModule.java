/*
 * Gathers device, display, locale and app facts into one JSON object. getSystemInfo delivers it
 * through call.success, while getSystemInfoSync returns it as the ModuleResult. Every other name
 * in the switch, including the remaining names supports() accepts, returns null.
 */
package com.evdavex.stable.bridge;

import android.os.Build;

import com.evdavex.stable.display.DisplayInfo;
import com.evdavex.stable.insets.SafeArea;
import com.evdavex.stable.locale.LocaleHelper;
import com.evdavex.stable.module.ModuleHost;
import com.evdavex.stable.system.StatusBar;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;

import org.json.JSONObject;

public class SystemInfoModule extends ModuleBase {

    public SystemInfoModule(ModuleHost host) {
        super(host);
    }

    @Override
    public ModuleResult invoke(String methodName, ApiCall call, boolean synced) {
        switch(methodName){
            case "getDeviceInfo":
                break;
            case "getSystemInfo":
                call.success(systemInfo());
                break;
            case "getSystemInfoSync":
                return new ModuleResult(systemInfo());
            case "getAppBaseInfo":
                break;
            case "getWindowInfo":
                break;
            case "getSystemSetting":
                break;
            case "getAppAuthorizeSetting":
                break;
            case "getSystemInfoAsync":
                break;
            case "openSystemBluetoothSetting":
                break;
            case "openAppAuthorizeSetting":
                break;
        }
        return null;
    }

    /**
     * 获取系统信息，无论同步异步都能使用
     */
    private JSONObject systemInfo() {
        JSONObject result = new JSONObject();
        try {
            result.put("brand", Build.BRAND);
            result.put("model", Build.MODEL);
            result.put("pixelRatio", DisplayInfo.pixelRatio);

            // Sizes are converted from pixels to dp, and the window size is reported as equal to
            // the screen size.
            int width = DisplayInfo.pxToDp(DisplayInfo.get().screenWidth);
            int height = DisplayInfo.pxToDp(DisplayInfo.get().screenHeight);
            result.put("screenWidth",width);
            result.put("screenHeight", height);
            result.put("windowWidth", width);
            result.put("windowHeight", height);

            result.put("statusBarHeight", DisplayInfo.pxToDp(StatusBar.getHeight(null)));
            result.put("language", LocaleHelper.getLanguage());

            result.put("version", DisplayInfo.get().getVersion());
            // This is "android " followed by the release string, for example "android 13".
            result.put("system", "android "+Build.VERSION.RELEASE);
            result.put("platform", "android");
            result.put("SDKVersion", UZCoreUtil.getUzVersion());
            result.put("safeArea", SafeArea.of(host.activity()));
            result.put("enableDebug", host.getWidgetInfo().debug);
            result.put("deviceOrientation", DisplayInfo.isLandscape() ? "landscape" : "portrait");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean supports(String methodName) {
        switch (methodName) {
            case "getSystemInfoSync":
            case "getSystemInfo":
            case "getAppBaseInfo":
            case "getWindowInfo":
            case "getSystemSetting":
            case "getAppAuthorizeSetting":
            case "getSystemInfoAsync":
            case "openSystemBluetoothSetting":
            case "openAppAuthorizeSetting":
            case "getDeviceInfo":
                return true;
            default:
                return false;
        }
    }
}
