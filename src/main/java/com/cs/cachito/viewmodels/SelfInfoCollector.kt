/*
 * Forwards each received Self's data to the LiveData after a 300 ms pause; postValue lets this run
 * off the main thread.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Self
import com.cs.cachito.data.SelfInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SelfInfoCollector(private val liveData: MutableLiveData<SelfInfo>) : FlowCollector<Self> {
    private suspend fun Self.postSelfInfo() {
        delay(300L)
        liveData.postValue(data)
    }

    override suspend fun emit(value: Self) {
        value.postSelfInfo()
    }
}
