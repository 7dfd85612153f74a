package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import com.cs.cachito.base.Constants

/**
 * 注册页协议链接：[action] 0 用户协议，1 隐私政策
 */
class DebouncedClickListener(private val activity: RegisterActivity, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        when (action) {
            0 -> intent.putExtra("webview_url", Constants.URL_USER_AGREEMENT).putExtra("webview_title", "用户协议")
            else -> intent.putExtra("webview_url", Constants.URL_USER_PRIVACY).putExtra("webview_title", "隐私政策")
        }
        activity.startActivity(intent)
    }
}
