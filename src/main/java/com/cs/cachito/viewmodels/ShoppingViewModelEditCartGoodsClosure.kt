/*
 * Turns the edit-cart callbacks into a success flag and a message posted to LiveData. When the
 * server message is empty, a fixed failure text is used instead.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class ShoppingViewModelEditCartGoodsClosure(
    private val data: MutableLiveData<Pair<Boolean, String>>,
) : Response<Result>() {
    override fun fail(msg: String) {
        data.postValue(Pair(false,msg.let {
            if (it.isEmpty()){
                "修改失败"
            }
            else{
                it
            }
        }))
    }

    override fun success(t: Result) {
       data.postValue(Pair(true,"修改成功"))
    }
}
