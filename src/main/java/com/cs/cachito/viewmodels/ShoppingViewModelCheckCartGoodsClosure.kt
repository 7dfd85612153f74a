package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

/**
 * Posts the outcome of the cart check as (success, message) to [liveData].
 */
class ShoppingViewModelCheckCartGoodsClosure(private val liveData: MutableLiveData<Pair<Boolean, String>>) :
    Response<Result>() {
    override fun fail(msg: String) {
        // An empty message, such as the one sent when the reply cannot be parsed, is replaced by a
        // default failure text.
        val pair = Pair(false, msg.let { if (it.isEmpty()) "操作失败" else it })
        liveData.postValue(pair)
    }

    override fun success(t: Result) {
        val pair = Pair(true, "操作成功")
        liveData.postValue(pair)
    }
}
