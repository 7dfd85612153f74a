package com.cs.cachito.ui.fragment.discover

import com.cs.cachito.ext.dismissLoading
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 分享结果：成功后关闭对话框并刷新分享列表
 */
class ModeSaveResultObserver(private val dialog: CustomDialog, private val fragment: MineModeFragment) :
    (Pair<Boolean, String>) -> Unit {

    override fun invoke(result: Pair<Boolean, String>) {
        dismissLoading()
        Toaster.show(result.second)
        if (result.first) {
            dialog.dismiss()
            fragment.lazyInit()
        }
    }
}
