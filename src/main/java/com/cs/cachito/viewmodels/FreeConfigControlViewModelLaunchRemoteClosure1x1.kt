/*
 * Feeds a request outcome into String LiveData: success posts the result's data, and an empty
 * string covers null data or any failure.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class FreeConfigControlViewModelLaunchRemoteClosure1x1(private val liveData: MutableLiveData<String>) :
    Response<Result>() {
    override fun success(t: Result) {
        liveData.postValue(t.data ?: "")
    }

    override fun fail(msg: String) {
        liveData.postValue("")
    }

}
