package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.view.View;

import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host engine's page view. The host opens pages and shows toasts and loading;
 * here each event and each answer that the page's script would get is kept and printed.
 */
public class UZWebView extends View implements ApiView, WebViewProvider {

    public final List<String> events = new ArrayList<>();
    public final List<String> answers = new ArrayList<>();
    private final UZWidgetInfo widgetInfo = new UZWidgetInfo();

    public UZWebView(Context context) {
        super(context);
    }

    @Override
    public WebViewProvider getWebViewProvider() {
        return this;
    }

    public UZWidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    public void dispatch(int event, String json) {
        events.add(event + " " + json);
        System.out.println("event " + event + " " + json);
    }

    public void answer(String answer) {
        answers.add(answer);
        System.out.println("answer " + answer);
    }
}
