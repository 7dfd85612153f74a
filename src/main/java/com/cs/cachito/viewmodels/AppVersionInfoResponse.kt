/*
 * Bridges a network Response callback into LiveData, so observers get the detail payload on
 * success or null on failure.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.AppInfo
import com.cs.cachito.data.AppInfoDetail
import com.cs.cachito.net.Response

class AppVersionInfoResponse(private val liveData: MutableLiveData<AppInfoDetail>) :
    Response<AppInfo>() {

    override fun fail(msg: String) {
        liveData.postValue(null)
    }

    override fun success(t: AppInfo) {
        // postValue can be called from any thread, so the callback's thread does not matter.
        liveData.postValue(t.data)
    }

}
