/*
 * Hides the soft keyboard for the window that a given view belongs to.
 */
package com.evdavex.stable.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyboardHelper {
    private final InputMethodManager manager;

    private KeyboardHelper(InputMethodManager manager) {
        this.manager = manager;
    }

    public static KeyboardHelper get(Context context) {
        return new KeyboardHelper((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public void hide(View view) {
        // The token comes from the view's window; a view that is not attached has no token, so no
        // window is asked to hide. Flags 0 means no extra conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
