/*
 * Walks a context's wrapper chain to the Activity behind it, if there is one.
 */
package com.evdavex.stable.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityLookup {

    private ActivityLookup() {
    }

    /**
     * The Activity behind the context, through its ContextWrappers, or null.
     */
    public static Activity find(Context context) {
        // An Activity is itself a ContextWrapper, so it is tested inside the loop. The walk ends
        // at the first base that is not a wrapper, and null is returned there.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
