/*
 * Turns the join-remote outcome into a success flag and a message, posted to live data.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class DeviceControlViewModelJoinRemoteClosure1x1(private val liveData: MutableLiveData<Pair<Boolean, String>>) :
    Response<Result>() {
    override fun fail(msg: String) {
        // postValue may be called off the main thread, and an empty message is replaced by a fixed
        // fallback text.
        liveData.postValue(
            false to (msg.takeIf { it.isNotEmpty() } ?: "加入远程失败，请重新生成远程码")
        )
    }

    override fun success(t: Result) {
        liveData.postValue(true to "加入远程成功")
    }
}
