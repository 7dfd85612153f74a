/*
 * Feeds remote info into LiveData: success posts the response's data item, and failure posts null.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.AppRemote
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.net.Response

/**
 * Remote info response
 */
class FreeConfigControlViewModelGetRemoteInfoClosure1x1(private val data: MutableLiveData<AppRemoteItem>) :
    Response<AppRemote>() {
    override fun fail(msg: String) {
        // postValue can be called from a background thread.
        data.postValue(null)
    }

    override fun success(t: AppRemote) {
        data.postValue(t.data)
    }
}
