/*
 * Handles a login response. Failure hides the loading indicator and toasts the message. Success
 * saves the entered account, hides loading, starts MainActivity and finishes LoginActivity so it
 * leaves the back stack.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class LoginActivityLoginClosure(
    private val account: String,
    private val activity: LoginActivity
) :
    Response<BaseResult>() {
    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg)
    }

    override fun success(t: BaseResult) {
        setUserAccount(account)
        dismissLoading()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
