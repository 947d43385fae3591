/*
 * Shows toasts, loading indicators, modal dialogs and action sheets for script calls. supports()
 * checks a name against a fixed table of names. invoke() handles six of them: toast and loading
 * requests go to host.dispatch as the call's JSON under fixed codes, and hideToast goes straight
 * to Dialogs. showModal and showActionSheet build option objects whose onClick callbacks answer
 * the original call later, once the user taps. invoke itself always returns null.
 */
package com.evdavex.stable.bridge;

import android.content.DialogInterface;
import android.graphics.Color;

import com.evdavex.stable.color.ColorParser;
import com.evdavex.stable.dialog.Dialogs;
import com.evdavex.stable.dialog.ModalDialog;
import com.evdavex.stable.module.ModuleHost;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogModule extends ModuleBase {
    /**
     * Each name is stored as both key and value. supports() uses Hashtable.contains, which
     * searches values rather than keys, so a new entry must map the name to itself or lookups will
     * miss it.
     */
    static final Hashtable<String, String> supportedMethods = new Hashtable<String, String>();

    static {
        supportedMethods.put("showToast", "showToast");
        supportedMethods.put("hideToast", "hideToast");
        supportedMethods.put("showLoading", "showLoading");
        supportedMethods.put("hideLoading", "hideLoading");
        supportedMethods.put("showModal", "showModal");
        supportedMethods.put("showActionSheet", "showActionSheet");
        supportedMethods.put("setNavigationBarTitle", "setNavigationBarTitle");
        supportedMethods.put("setNavigationBarColor", "setNavigationBarColor");
        supportedMethods.put("showNavigationBarLoading","showNavigationBarLoading");
        supportedMethods.put("hideNavigationBarLoading","hideNavigationBarLoading");
        supportedMethods.put("setTabBarItem", "setTabBarItem");
        supportedMethods.put("setTabBarStyle", "setTabBarStyle");
        supportedMethods.put("hideTabBar", "hideTabBar");
        supportedMethods.put("showTabBar", "showTabBar");
        supportedMethods.put("setTabBarBadge", "setTabBarBadge");
        supportedMethods.put("removeTabBarBadge", "removeTabBarBadge");
        supportedMethods.put("showTabBarRedDot", "showTabBarRedDot");
        supportedMethods.put("hideTabBarRedDot", "hideTabBarRedDot");
        supportedMethods.put("setBackgroundColor", "setBackgroundColor");
        supportedMethods.put("setBackgroundTextStyle", "setBackgroundTextStyle");
        supportedMethods.put("onWindowResize", "onWindowResize");
        supportedMethods.put("offWindowResize", "offWindowResize");
    }

    public DialogModule(ModuleHost host) {
        super(host);
    }

    @Override
    public boolean supports(String methodName) {
        return supportedMethods.contains(methodName);
    }

    @Override
    public ModuleResult invoke(String methodName, ApiCall call, boolean synced) {
        switch (methodName) {
            case "showToast":
                // The whole call payload is forwarded under code 67 and the host decides how to
                // show it; showLoading and hideLoading work the same way with codes 34 and 35.
                host.dispatch(67, call.jsonString());
                break;
            case "hideToast":
                Dialogs.hideToast(context());
                break;
            case "showLoading":
                host.dispatch(34, call.jsonString());
                break;
            case "hideLoading":
                host.dispatch(35, call.jsonString());
                break;
            case "showModal":
                showModal(call, synced);
                break;
            case "showActionSheet":
                showActionSheet(call, synced);
                break;
        }
        return null;
    }

    private void showModal(final ApiCall call, boolean synced) {
        // 显示Modal样式对话框
        Dialogs.ModalOptions options = new Dialogs.ModalOptions() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ModalDialog modalDialog = (ModalDialog) dialogInterface;
                String label = modalDialog.getInputText();
                call.success(modalResult(label, which));
            }
        };
        // A missing title stays null, while a missing content becomes an empty string.
        options.title = call.optString("title", null);
        options.content = call.optString("content", "");
        options.showCancel = call.optBoolean("showCancel", true);
        // The button labels default to the Chinese words for cancel and confirm when the call
        // supplies none.
        options.cancelText = call.optString("cancelText", "取消");
        options.confirmText = call.optString("confirmText", "确定");
        options.editable = call.optBoolean("editable", false);
        options.placeholderText = call.optString("placeholderText", "");

        String cancelColor = call.optString("cancelColor", null);
        String confirmColor = call.optString("confirmColor", null);
        // A color string is parsed only when one is given. The same default is passed to
        // ColorParser.parse as its fallback, so the parsed value and the absent case share one
        // default.
        options.cancelColor = cancelColor != null ? ColorParser.parse(cancelColor, Color.BLACK) : Color.BLACK;
        options.confirmColor = confirmColor != null ? ColorParser.parse(confirmColor, 0xFF576B95) : 0xFF576B95;

        Dialogs.showModal(context(), options);
    }

    private void showActionSheet(final ApiCall call, boolean synced) {
        // 显示ActionSheet样式对话框
        Dialogs.ActionSheetOptions options = new Dialogs.ActionSheetOptions() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                call.success(actionSheetResult(which));
            }
        };
        options.alertText = call.optString("alertText", null);
        String itemColor = call.optString("itemColor", null);
        options.itemColor = itemColor != null ? ColorParser.parse(itemColor,Color.BLACK): Color.BLACK;
        // Any existing itemList in options is replaced only when the call actually carries an
        // "itemList" array.
        List itemList = call.optArray("itemList");
        if (itemList != null) {
            options.itemList = itemList;
        }
        Dialogs.showActionSheet(context(), options);
    }

    /**
     * When which is BUTTON_POSITIVE (-1), the reply has confirm true and cancel false. When it is
     * BUTTON_NEGATIVE (-2), cancel is true. Any other code, such as BUTTON_NEUTRAL, sets both
     * flags false. A null label drops the "content" key.
     */
    private JSONObject modalResult(String label, int action) {
        JSONObject result = new JSONObject();
        try {
            result.put("content", label);
            result.put("confirm", action == DialogInterface.BUTTON_POSITIVE);
            result.put("cancel", action == DialogInterface.BUTTON_NEGATIVE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private JSONObject actionSheetResult(int index) {
        JSONObject result = new JSONObject();
        try {
            // The which value from the sheet's click is passed through unchanged as tapIndex.
            result.put("tapIndex", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
