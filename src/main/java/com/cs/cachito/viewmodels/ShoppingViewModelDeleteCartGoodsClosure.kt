/*
 * Reports a cart deletion outcome to LiveData as a (succeeded, message) pair via postValue, which
 * can be called from any thread; an empty failure message is replaced by a default text.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response
import kotlin.Pair

class ShoppingViewModelDeleteCartGoodsClosure(
    private val liveData: MutableLiveData<Pair<Boolean, String>>
) : Response<Result>() {
    override fun success(t: Result) {
        liveData.postValue(Pair(true, "删除成功"))
    }

    override fun fail(msg: String) {
        // 删除失败
        liveData.postValue(Pair(false, if (msg.length == 0) "删除失败" else msg))
    }
}
