package com.evdavex.stable.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Plain text on the system clipboard.
 */
public class Clipboard {
    private final ClipboardManager manager;

    private Clipboard(ClipboardManager manager) {
        this.manager = manager;
    }

    public static Clipboard get(Context context) {
        return new Clipboard((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
    }

    /**
     * The primary clip's text, or null when the clipboard holds no text.
     */
    public String getText() {
        ClipData clip = manager.getPrimaryClip();
        // Only the first item is read; an item that holds a URI or an intent but no text gives
        // null.
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        return text != null ? text.toString() : null;
    }

    /**
     * False when the system refuses the clip, as it does for an app in the background.
     */
    public boolean setText(String text) {
        try {
            // The clip is given no label.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
