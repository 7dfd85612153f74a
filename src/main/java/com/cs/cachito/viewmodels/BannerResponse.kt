/*
 * Sends a HomeBanner outcome to LiveData. Success posts the banner list, or an empty list when
 * data is null. Failure ignores the message and posts an empty list.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.BannerData
import com.cs.cachito.data.HomeBanner
import com.cs.cachito.net.Response

class BannerResponse(val liveData: MutableLiveData<List<BannerData>>) :
    Response<HomeBanner>() {
    override fun success(t: HomeBanner) {
        (t.data ?: listOf()).apply { liveData.postValue(this) }
    }

    override fun fail(msg: String) {
        liveData.postValue(listOf())
    }

}
