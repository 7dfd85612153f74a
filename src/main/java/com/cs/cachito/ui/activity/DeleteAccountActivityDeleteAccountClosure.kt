/*
 * Callback for the account deletion request: both outcomes first dismiss the loading indicator,
 * then show either a failure dialog or a success tip whose dismissal runs AccountActionRunnable
 * with the activity and index 0.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.showFailDialog
import com.cs.cachito.net.Response
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

public class DeleteAccountActivityDeleteAccountClosure(
    private val activity: com.cs.cachito.ui.activity.DeleteAccountActivity
) : Response<BaseResult>() {

    override fun fail(msg: String) {
        dismissLoading()
        showFailDialog("注销失败")
    }

    override fun success(t: BaseResult) {
        dismissLoading()

        TipDialog
            .show("注销成功", WaitDialog.TYPE.SUCCESS).onDismiss(AccountActionRunnable(activity, 0))

    }
}
