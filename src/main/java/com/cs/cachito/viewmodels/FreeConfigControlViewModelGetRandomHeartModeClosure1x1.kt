/*
 * Feeds randomModeData from the random-mode reply: its data on success, or an empty list on
 * failure or when data is null, using postValue so callbacks may run off the main thread.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.RandomMode
import com.cs.cachito.net.Response

class FreeConfigControlViewModelGetRandomHeartModeClosure1x1(
    private val model: FreeConfigControlViewModel
) : Response<RandomMode>() {
    override fun fail(msg: String) {
        model.randomModeData.postValue(emptyList())
    }

    override fun success(t: RandomMode) {
        val data = t.data
        model.randomModeData.postValue(data ?: emptyList())
    }
}
