/*
 * Response callback that fills the LiveData with the fetched item's data, or with null on failure,
 * so observers also see failures.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.AppRemote
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.net.Response

class DeviceControlViewModelGetRemoteInfoClosure1x1(private val liveData: MutableLiveData<AppRemoteItem?>) : Response<AppRemote>() {
    override fun fail(msg: String) {
        // postValue lets this run off the main thread; the message is dropped.
        liveData.postValue(null)
    }

    override fun success(t: AppRemote) {
        val remote: AppRemote = t
        liveData.postValue(remote.data)
    }
}
