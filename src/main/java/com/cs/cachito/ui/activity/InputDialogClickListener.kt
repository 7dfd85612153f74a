/*
 * Dispatches an input dialog's button click to one of five actions chosen by the action code given
 * at construction: joining a remote by code, clocking in with a number, looking up a mode by code,
 * or modifying with validated text. Each branch casts the stored activity to the type it expects,
 * so the code passed in must match the hosting activity.
 */
package com.cs.cachito.ui.activity

import android.text.TextUtils
import android.view.View
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.ext.isValidInputString
import com.cs.cachito.ext.isValidInteger
import com.cs.cachito.ext.showLoading
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener

/**
 * 对话框按钮回调
 *
 * @param activity  当前页面
 * @param  action  行为
 */
class InputDialogClickListener(private val activity: BaseViewBindingActivity<*>, private val action: Int) : OnInputDialogButtonClickListener<InputDialog> {
    /**
     * Returns false for every action, including when the input fails validation.
     */
    override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
        when (action) {
            //////////////////////////////////////////被遥控-加入遥控//////////////////////////////////////////
            0 -> {
                // Loading is shown before the request, and the result is observed on this activity
                // with the typed code and 0 passed to the callback.
                showLoading()
                (activity as RandomDeviceActivity).run {
                    viewModel.joinRemote(inputStr!!)
                        .observe(this, RandomDeviceDataCallback(this, inputStr, 0))
                }
            }
            1 -> {
                showLoading()
                (activity as RemoteActivity).run {
                    viewModel.joinRemote(inputStr!!)
                        .observe(this, RemoteDeviceDataCallback(this, inputStr, 0))
                }
            }
            2 -> {
                // Empty or non-numeric text only shows a toast; otherwise, for example, "15"
                // becomes 15 for the device in viewModel.deviceId.
                if (!inputStr.isValidInteger() || TextUtils.isEmpty(inputStr)) {
                    Toaster.show("请输入数字")
                } else {
                    (activity as DeviceControlActivity).apply {
                        viewModel.toClockIn(viewModel.deviceId, inputStr!!.toInt())
                    }
                }
            }
            3 -> {
                (activity as DiyListActivity).apply {
                    getModeByDiyCode(inputStr!!)
                }
            }
            else -> {
                // Text that fails isValidInputString, or empty text, only shows a toast.
                if (!inputStr!!.isValidInputString() || TextUtils.isEmpty(inputStr)) {
                    Toaster.show("输入不合法")
                } else {
                    (activity as DiyModifyActivity).apply {
                        modify(inputStr)
                    }
                }
            }
        }
        return false
    }
}
