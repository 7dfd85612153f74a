/*
 * Posts a pair to the LiveData: true with the Discover's data on success, or false with null on
 * failure.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Discover
import com.cs.cachito.data.DiscoverListData
import com.cs.cachito.net.Response

class RecommendModeCallback(
    private val liveData: MutableLiveData<Pair<Boolean, DiscoverListData?>>
) : Response<Discover>() {
    override fun fail(msg: String) {
        // postValue lets this callback run off the main thread.
        liveData.postValue(Pair(false, null))
    }

    override fun success(result: Discover) {
        val decode = result
        liveData.postValue(Pair(true, decode.data))
    }
}
