/*
 * Handles the registration result. On failure it hides loading and shows the message or a fallback
 * text. On success it saves the account and opens BindPhoneActivity with type 1.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class RegisterActivityRegisterClosure(val activity: RegisterActivity) : Response<BaseResult>() {
    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg.ifEmpty { "注册失败！" })
    }

    override fun success(result: BaseResult) {
        dismissLoading()
        setUserAccount(activity.account)
        activity.apply {
            val intent = Intent(this, BindPhoneActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
            // Closing registration keeps the back button from returning to it.
            finish()
        }
    }
}
