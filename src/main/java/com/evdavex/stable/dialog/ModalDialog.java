package com.evdavex.stable.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

/**
 * A modal with a title, content, an optional input and a confirm and an optional cancel button.
 * A tap on a button hands this dialog and the button to the options, then closes the dialog.
 */
public class ModalDialog extends AlertDialog {
    private final Dialogs.ModalOptions options;
    private EditText input;

    ModalDialog(Context context, Dialogs.ModalOptions options) {
        super(context);
        this.options = options;
        setTitle(options.title);
        setMessage(options.content);
        // The input exists only when editable, which is why getInputText gives null otherwise.
        if (options.editable) {
            input = new EditText(context);
            input.setHint(options.placeholderText);
            setView(input);
        }
        // The confirm button is always added; the cancel button only when showCancel is set.
        setButton(BUTTON_POSITIVE, options.confirmText, options);
        if (options.showCancel) {
            setButton(BUTTON_NEGATIVE, options.cancelText, options);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons exist only once super.onCreate has run, so their colours are set here and
        // not in the constructor.
        getButton(BUTTON_POSITIVE).setTextColor(options.confirmColor);
        getButton(BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }

    /**
     * The input's text, or null when the modal is not editable.
     */
    public String getInputText() {
        return input != null ? input.getText().toString() : null;
    }
}
