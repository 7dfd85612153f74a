/*
 * Reports the outcome of an add-to-cart request to LiveData as a success flag paired with a
 * message.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response
import kotlin.Pair

class ShoppingViewModelAddToCartClosure(private val liveData: MutableLiveData<Pair<Boolean, String>>) :
    Response<Result>() {

    override fun success(result: Result) {
        liveData.postValue(Pair(true, "添加购物车成功"))
    }

    override fun fail(message: String) {
        // An empty failure message is replaced by the fixed fallback text.
        liveData.postValue(Pair(false, message.takeIf {
            it.isNotEmpty()
        } ?: "添加购物车失败"))
    }
}
