/*
 * Posts the outcome to result, giving the data string on success and "" on failure or null data,
 * so those cases look the same.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class FreeConfigControlViewModelCloseRemoteClosure1x1(private val result: MutableLiveData<String>) : Response<Result>() {
    override fun fail(msg: String) {
        result.postValue("")
    }

    override fun success(t: Result) {
        result.postValue(t.data ?: "")
    }

}
