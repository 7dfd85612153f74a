package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.Constants
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.Api
import com.cs.cachito.net.CsGO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 登录页按钮：[action] 0 注册，1 找回账号，2 登录，3 用户协议，4 隐私政策
 */
class LoginClickListener(private val activity: LoginActivity, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> activity.startActivity(Intent(activity, RegisterActivity::class.java))
            1 -> activity.startActivity(Intent(activity, FindPwdActivity::class.java))
            2 -> {
                val account = activity.binding.etAccount.text.toString()
                val password = activity.binding.etPwd.text.toString()
                showLoading()
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = LoginActivityLoginInlinedStartPostClosure(
                        CsGO.main_host + Api.login,
                        mutableMapOf("account" to account, "password" to password),
                        LoginActivityLoginClosure(account, activity)
                    )
                )
            }
            3 -> activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("webview_url", Constants.URL_USER_AGREEMENT)
                    .putExtra("webview_title", "用户协议")
            )
            else -> activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("webview_url", Constants.URL_USER_PRIVACY)
                    .putExtra("webview_title", "隐私政策")
            )
        }
    }
}
