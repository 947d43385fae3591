/*
 * Turns a start URI into a PageRequest, hands it to a PageLoader to build and start the page, and
 * keeps the current request and page as shared state that releaseEngine and destroy clear.
 * Listeners for errors, web client events and messages are stored here for other components to
 * read back through the getters. start may return before any loading happens, since HTTP URIs are
 * parsed on a background task and only then loaded.
 */
package com.evdavex.stable.referer;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.evdavex.stable.client.WebClient;
import com.evdavex.stable.compat.Compatibility;
import com.evdavex.stable.debug.DeepLog;
import com.evdavex.stable.debug.StepTimer;
import com.evdavex.stable.loader.ErrorReporting;
import com.evdavex.stable.loader.PageLoader;
import com.evdavex.stable.loader.PageRequest;
import com.evdavex.stable.message.MessageChannel;
import com.evdavex.stable.runtime.RuntimeSetup;
import com.evdavex.stable.util.BackgroundTask;
import com.evdavex.stable.util.UrlParser;

/**
 * Owns at most one page, built from a start URI. Loading a new start page releases the old one.
 */
public class RefererManager {

    protected RefererPage page;
    private PageRequest startJs;
    private ErrorReporting.ErrorListener errorListener;
    private WebClient listener;
    private MessageChannel loadListener;
    /**
     * Set by destroy and never cleared here.
     */
    private boolean destroyed;

    private Context context;

    public RefererManager(Context context) {
        this.context = context;
    }

    public static void init() {
        RuntimeSetup.init();
    }

    public final void start(String uri) {
        if (uri == null) {
            throw new NullPointerException("start uri can not be null");
        }

        // Any URI beginning with "http" (so https too) has its request built via BackgroundTask,
        // with loadStartJs called from onResult; other URIs are built and loaded synchronously on
        // the caller's thread.
        if (uri.startsWith("http")) {
            BackgroundTask.execute(new BackgroundTask.TaskCallback<PageRequest>() {
                @Override
                public PageRequest call() {
                    return createStartJs(uri);
                }

                @Override
                public void onResult(PageRequest js) {
                    loadStartJs(js);
                }
            });
        } else {
            loadStartJs(createStartJs(uri));
        }
    }

    public final ErrorReporting.ErrorListener getErrorListener() {
        return errorListener;
    }

    public final boolean isAvailable() {
        return Compatibility.isSupported();
    }

    public final Context getContext() {
        return context;
    }

    public final PageRequest getStartJs() {
        return startJs;
    }

    public final WebClient getListener() {
        return listener;
    }

    public final MessageChannel getLoadListener() {
        return loadListener;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Splits the URI with UrlParser into path and query; the modules location is always the
     * relative URI "widget/modules", whatever the input.
     */
    static final PageRequest createStartJs(String uri) {
        UrlParser urlParser = new UrlParser(uri);
        PageRequest js = new PageRequest(urlParser.getPath());
        js.setQuery(urlParser.getQuery());
        js.setModulesUri(Uri.parse("widget/modules"));
        return js;
    }

    public final void reset() {

    }

    public final void setListener(WebClient listener) {
        this.listener = listener;
    }

    public View findView(String s) {
        // Needs a loaded page; before loading completes or after destroy, page is null and this
        // throws.
        return page.findView(s);
    }

    public final void setErrorListener(ErrorReporting.ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLoadListener(MessageChannel listener) {
        this.loadListener = listener;
    }

    private void releaseEngine() {
        if (page != null) {
            // Event 4 is dispatched to the page before it is released, the same step destroy
            // takes.
            page.dispatchEvent(4, null);
            page.release();
        }

        startJs = null;
        page = null;
    }

    private final void loadStartJs(PageRequest js) {
        if (js == null) {
            throw new NullPointerException("start js can not be null");
        } else if (!js.isMissing()) {
            StepTimer.getInstance().reset();
            // Must run before startJs is assigned, because releaseEngine nulls startJs.
            releaseEngine();

            startJs = js;
            PageLoader loader = new PageLoader(this);
            // load builds and returns the page, and only then is the loader started, so page is
            // already set when loading begins.
            page = loader.load(js);
            loader.start();
            StepTimer.getInstance().onStart();
        } else {
            if (errorListener != null) {
                String url = js.getUrl();
                errorListener.onError(ErrorReporting.ErrorLevel.ERROR, "start js \"" + url + "\" do not found", url, 0, false);
            }
        }
    }

    public void destroy() {
        if (page != null) {
            page.dispatchEvent(4, null);
            // Unlike releaseEngine, this calls destroy rather than release on the page.
            page.destroy();
        }

        startJs = null;
        page = null;
        destroyed = true;
        DeepLog.logEvdavex("AndroidReferer destroy ... " + (page != null));
    }

    public void postMessage(String content) {
        if (page == null) {
            return;
        }

        // Messages are silently dropped when no page is loaded.
        page.getMessenger().send(content);
    }

    public ViewGroup getRootView() {
        // The base class has no root view and always throws here.
        throw null;
    }
}
