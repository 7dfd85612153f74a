/*
 * Turns the join-remote outcome into a (succeeded, message) pair posted to the LiveData, which
 * postValue allows from any thread.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class FreeConfigControlViewModelJoinRemoteClosure1x1(private val liveData: MutableLiveData<Pair<Boolean, String>>) : Response<Result>() {
    override fun success(t: Result) {
        // The returned Result content is ignored; success always posts true with a fixed message.
        liveData.postValue(Pair(true, "加入远程成功"))
    }

    override fun fail(msg: String) {
        // An empty message, which the final collector sends for null replies, is replaced by a
        // fixed fallback text.
        val errorMsg = if (msg.isEmpty()) "加入远程失败，请重新生成远程码" else msg
        liveData.postValue(Pair(false, errorMsg))
    }
}
