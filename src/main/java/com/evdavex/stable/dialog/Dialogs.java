/*
 * Static helpers for dialogs driven by a page. showModal builds a ModalDialog from ModalOptions.
 * showActionSheet lists the itemList of ActionSheetOptions in an AlertDialog and tints each row
 * with itemColor. Each options class is itself the click listener, so callers subclass it to learn
 * which button or item was tapped.
 */
package com.evdavex.stable.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public final class Dialogs {
    /**
     * This single static field is shared by all callers, and hideToast clears it.
     */
    private static Toast toast;

    private Dialogs() {
    }

    /**
     * ModalDialog reads these fields once, while it is being built, so changes made after
     * showModal have no effect. The colours are ARGB ints.
     */
    public abstract static class ModalOptions implements DialogInterface.OnClickListener {
        public String title;
        public String content;
        public boolean showCancel;
        public String cancelText;
        public String confirmText;
        public boolean editable;
        public String placeholderText;
        public int cancelColor;
        public int confirmColor;
    }

    public abstract static class ActionSheetOptions implements DialogInterface.OnClickListener {
        public String alertText;
        public int itemColor;
        /**
         * A raw list, so any object can be an item; each row shows the item's toString().
         */
        public List itemList = new ArrayList();
    }

    public static void showModal(Context context, ModalOptions options) {
        new ModalDialog(context, options).show();
    }

    /**
     * Shows alertText over the items; a tap hands the item's index to the options.
     */
    public static void showActionSheet(Context context, final ActionSheetOptions options) {
        // The cast is unchecked because the raw itemList is handed over as a List<Object>.
        @SuppressWarnings("unchecked")
        ArrayAdapter<Object> items = new ArrayAdapter<Object>(context,
                android.R.layout.simple_list_item_1, options.itemList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The root of simple_list_item_1 is a TextView, so the cast holds for every row.
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTextColor(options.itemColor);
                return item;
            }
        };
        // options is the adapter's click listener, and the tapped item's index arrives as the
        // "which" argument.
        new AlertDialog.Builder(context).setTitle(options.alertText).setAdapter(items, options).show();
    }

    /**
     * Cancels the toast that Dialogs holds, if any; toasts that the host shows are its own.
     */
    public static void hideToast(Context context) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
