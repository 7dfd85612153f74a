package com.cs.cachito.ui.activity

import android.os.CountDownTimer
import com.cs.cachito.data.Result
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

/**
 * 验证码发送结果：成功后按钮倒计时 60 秒，期间不再发送
 */
class BindPhoneSendCallback(private val activity: BindPhoneActivity) : Response<Result>() {

    override fun success(t: Result) {
        dismissLoading()
        val button = activity.binding.sendVercodeBtn
        val text = button.text
        activity.isBinding = true
        activity.countdownTask = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                button.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                activity.isBinding = false
                button.text = text
            }
        }.start()
    }

    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg)
    }
}
