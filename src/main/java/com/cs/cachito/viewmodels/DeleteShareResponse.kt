/*
 * Maps delete-share outcomes onto a LiveData of success flag and message; a success also asks the
 * view model to refresh its collection-mode data.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class DeleteShareResponse(
    private val model: DiscoveryModeViewModel,
    private val data: MutableLiveData<Pair<Boolean, String>>
) : Response<Result>() {
    override fun fail(msg: String) {
        // An empty message from the server is replaced by a fixed failure text.
        val failputText = msg.ifEmpty { "取消分享失败" }
        data.postValue(Pair(false, failputText))
    }
    override fun success(t: Result) {
        // postValue is used so these callbacks may run off the main thread.
        model.refreshCollectionModeData.postValue(true)
        data.postValue(Pair(true, "取消分享成功"))
    }
}
