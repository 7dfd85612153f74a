/*
 * On success, it flags the view model's collection data for refresh and posts true with a fixed
 * text. On failure, it posts false and uses a default text when the message is empty.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class FollowShareCallback(
    private val model: DiscoveryModeViewModel,
    private val data: MutableLiveData<Pair<Boolean, String>>
) : Response<Result>() {
    override fun fail(msg: String) {
        data.postValue(Pair(false, msg.ifEmpty { "收藏失败" }))
    }

    override fun success(result: Result) {
        model.refreshCollectionModeData.postValue(true)
        data.postValue(Pair(true, "收藏成功"))
    }

}
