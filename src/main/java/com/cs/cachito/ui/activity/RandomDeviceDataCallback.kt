package com.cs.cachito.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.cs.cachito.ext.dismissLoading
import com.hjq.toast.Toaster

/**
 * 加入组合远程的结果：成功后取远程信息中的设备列表，以远程模式打开组合控制页；失败则提示服务端消息
 */
class RandomDeviceDataCallback(
    private val activity: RandomDeviceActivity,
    private val code: String,
    private val kind: Int,
) : Observer<Pair<Boolean, String>> {
    override fun onChanged(value: Pair<Boolean, String>) {
        if (!value.first) {
            dismissLoading()
            Toaster.show(value.second)
            return
        }
        activity.viewModel.getRemoteInfo(code).observe(activity) { item ->
            dismissLoading()
            val intent = Intent(activity, FreeConfigControlActivity::class.java)
            intent.putExtra("is_remote", true)
            intent.putExtra("remote_code", code)
            intent.putIntegerArrayListExtra("deviceIds", ArrayList(item?.remote?.deviceIds ?: emptyList()))
            activity.startActivity(intent)
        }
    }
}
