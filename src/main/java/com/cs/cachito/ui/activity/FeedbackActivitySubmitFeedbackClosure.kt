/*
 * Handles the outcome of a feedback submission: both paths first close the loading indicator, then
 * show a success tip or a failure dialog.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.showFailDialog
import com.cs.cachito.net.Response
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

class FeedbackActivitySubmitFeedbackClosure(private val activity: FeedbackActivity) : Response<BaseResult>() {
    override fun success(t: BaseResult) {
        dismissLoading()
        // AccountActionRunnable with the activity and 1 runs only once the success tip is
        // dismissed.
        TipDialog.show("提交成功", WaitDialog.TYPE.SUCCESS).onDismiss(AccountActionRunnable(activity, 1))
    }

    override fun fail(msg: String) {
        dismissLoading()
        showFailDialog("提交失败")
    }
}
