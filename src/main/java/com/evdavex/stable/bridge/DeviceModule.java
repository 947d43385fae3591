/*
 * Exposes vibration, screen brightness, clipboard access and keyboard hiding to script calls that
 * are routed by method name. A caller asks supports() whether a name belongs here, then calls
 * invoke(). When synced is true, a result is handed back as the returned ModuleResult. Otherwise
 * it is reported through call.success or call.error and invoke returns null. The context and host
 * come from ModuleBase.
 */
package com.evdavex.stable.bridge;

import android.app.Activity;
import android.view.View;

import com.evdavex.stable.module.ModuleHost;
import com.evdavex.stable.system.Brightness;
import com.evdavex.stable.system.Clipboard;
import com.evdavex.stable.system.Vibration;
import com.evdavex.stable.ui.ActivityLookup;
import com.evdavex.stable.ui.KeyboardHelper;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceModule extends ModuleBase {

    public DeviceModule(ModuleHost host) {
        super(host);
    }

    @Override
    public ModuleResult invoke(String methodName, ApiCall call, boolean synced) {
        switch (methodName) {
            case "vibrateLong":
                Vibration.get(context()).vibrateLong();
                // Async callers get an empty success callback once the vibration has started;
                // synced callers get no value, because the switch ends in a null return.
                if(!synced){
                    call.success(null);
                }
                break;
            case "vibrateShort":
                Vibration.get(context()).vibrateShort(call.optString("type"));
                if(!synced){
                    call.success(null);
                }
                break;
            case "checkIsOpenAccessibility":
                break;
            case "setScreenBrightness":
                // A missing "value" falls back to 1.0. The change is posted to the UI thread, so
                // this case gives no callback and no result, whether or not the call is synced.
                applyScreenBrightness(call.optDouble("value", 1d));
                break;
            case "getScreenBrightness":
                // The reading is boxed as a Double so the synced caller receives a number taken
                // from the current activity.
                return new ModuleResult(Double.valueOf(screenBrightness()));

            case "addPhoneContact":
                break;
            case "getClipboardData":
                String data = Clipboard.get(context()).getText();
                // Synced callers get the clipboard text, or false when there is none, never null.
                // Async callers get the text wrapped under "data" instead.
                if(synced){
                    if(data != null) return new ModuleResult(data);
                    return new ModuleResult(false);
                }
                call.success(clipboardResult(data));
                break;
            case "setClipboardData":
                String text = call.optString("data");
                boolean written = Clipboard.get(context()).setText(text);
                // On success a synced caller gets back the text it wrote; a failed write gives
                // false. Async callers get an empty success or an empty error.
                if(synced){
                    if(!written) return new ModuleResult(false);
                    return new ModuleResult(text);
                }
                if(written)call.success(null);
                else call.error(null);
                break;
            case "setVisualEffectOnCapture":
                break;
            case "getScreenRecordingState":
                break;
            case "hideKeyboard":
                hideKeyboardFocus();
                break;
            case "getBatteryInfo":
                break;
            case "getBatteryInfoSync":
                break;
            case "getSelectedTextRange":
                break;
        }
        return null;
    }

    @Override
    public boolean supports(String methodName) {
        switch (methodName) {
            case "checkIsOpenAccessibility":
            case "addPhoneContact":
            case "vibrateLong":
            case "setScreenBrightness":
            case "getSelectedTextRange":
            case "getClipboardData":
            case "getScreenRecordingState":
            case "getScreenBrightness":
            case "setVisualEffectOnCapture":
            case "getBatteryInfoSync":
            case "vibrateShort":
            case "hideKeyboard":
            case "getBatteryInfo":
            case "setClipboardData":
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds {"data": value}. org.json's put removes the key when the value is null, so an empty
     * clipboard yields {} rather than {"data":null}.
     */
    private JSONObject clipboardResult(Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private double screenBrightness() {
        return Brightness.getBrightness(ActivityLookup.find(context()));
    }

    private void applyScreenBrightness(final double value) {
        // The Runnable captures the final value and runs later on the UI thread, so this method
        // returns before the brightness actually changes.
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Brightness.setBrightness(ActivityLookup.find(context()), value);
            }
        });
    }

    private void hideKeyboardFocus() {
        // Precondition: ActivityLookup.find must return an activity, since getCurrentFocus is
        // called on it directly. When no view holds focus, nothing is hidden or cleared.
        Activity activity = ActivityLookup.find(context());
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            KeyboardHelper.get(context()).hide(currentFocus);
            currentFocus.clearFocus();
        }
    }
}
