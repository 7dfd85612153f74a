package com.cs.cachito.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.dismissLoading
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch

/**
 * 加入远程的结果：成功则以远程模式重新打开设备控制页，失败则提示服务端消息
 */
class RemoteDeviceDataCallback(
    private val activity: RemoteActivity,
    private val code: String,
    private val kind: Int,
) : Observer<Pair<Boolean, String>> {
    override fun onChanged(value: Pair<Boolean, String>) {
        if (value.first) {
            activity.lifecycleScope.launch {
                activity.finishAndStartRemote(activity.deviceId, code)
            }
        } else {
            dismissLoading()
            Toaster.show(value.second)
        }
    }
}
