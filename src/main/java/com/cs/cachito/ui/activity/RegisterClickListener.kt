package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.R
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.Api
import com.cs.cachito.net.CsGO
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 注册页按钮：[action] 0 注册，1 返回登录，2 换一个账号
 */
class RegisterClickListener(
    private val activity: RegisterActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val pwdOne = activity.binding.etPwdOne.text.toString()
                val pwdTwo = activity.binding.etPwdTwo.text.toString()
                if (pwdOne.isEmpty() || pwdTwo.isEmpty()) {
                    Toaster.show(activity.resources.getString(R.string.activity_register_yis_text_9))
                    return
                }
                if (pwdOne != pwdTwo) {
                    Toaster.show(activity.resources.getString(R.string.activity_register_yis_text_10))
                    return
                }
                showLoading()
                val params = mutableMapOf("account" to activity.account, "password" to pwdOne)
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = RegisterActivityRegisterInlinedStartPostClosure(
                        CsGO.main_host + Api.register,
                        params,
                        RegisterActivityRegisterClosure(activity)
                    )
                )
            }
            1 -> activity.finish()
            else -> activity.loadRandomAccount()
        }
    }
}
