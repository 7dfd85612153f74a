/*
 * Renames a mode through the view model when the dialog input passes validation, and otherwise
 * shows a toast.
 */
package com.cs.cachito.viewmodels

import android.text.TextUtils
import android.view.View
import com.cs.cachito.ext.isValidInputString
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener

/**
 * 重命名
 */
class RenameModeInputListener(
    private val viewModel: DiscoveryModeViewModel,
    private val modeId: Int,
    private val withFlag: Boolean,
) : OnInputDialogButtonClickListener<InputDialog> {

    override fun onClick(
        dialog: InputDialog,
        v: View,
        inputStr: String
    ): Boolean {
        // Both checks must pass, so empty input is rejected whatever isValidInputString returns.
        if (inputStr.isValidInputString() && !TextUtils.isEmpty(inputStr)) {
            viewModel.renameMode(modeId, inputStr, withFlag)
        } else {
            Toaster.show("输入不合法")
        }
        // Returning false lets the dialog close, even when the input was invalid.
        return false
    }
}
