/*
 * Checks the text from an input dialog's button and shows an enter-a-number toast when the text is
 * empty or not a valid integer.
 */
package com.cs.cachito.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cs.cachito.ext.DataExtKt;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;

public final class NumberInputClickListener implements OnInputDialogButtonClickListener {
    @Override
    public final boolean onClick(final BaseDialog baseDialog, final View view, final String text) {
        if (!DataExtKt.isValidInteger(text) || TextUtils.isEmpty((CharSequence) text)) {
            Toaster.show("请输入数字");
        }

        // Returns false whether or not the text passed the check, so DialogX closes the dialog in
        // both cases.
        return false;
    }
}
