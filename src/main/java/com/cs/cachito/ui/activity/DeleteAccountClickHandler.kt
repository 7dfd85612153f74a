/*
 * Handles clicks on the account-deletion screen. Action 0 closes the activity. Any other action
 * opens a confirmation dialog whose OK button is bound to DialogClickHandler with code 2.
 */
package com.cs.cachito.ui.activity

import android.view.View
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog

class DeleteAccountClickHandler(private val activity: DeleteAccountActivity, private val action: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            else -> {
                // The dialog opens only after the agreement checkbox is ticked; otherwise a toast
                // asks the user to tick it.
                if (!activity.binding.cbAgree.isChecked) {
                    Toaster.show("请勾选我已阅读并充分理解以上内容")
                } else {
                    MessageDialog.show("确认注销账号吗？", "账号注销后将删除您的所有信息", "确认", "取消").setOkButton(
                        DialogClickHandler(activity, 2)
                    )
                }
            }
        }
    }

}
