/*
 * Posts each parsed user count to the LiveData as a string, substituting "0" when data or count is
 * null.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.UserCount
import kotlinx.coroutines.flow.FlowCollector

class UserCountCollector (private val liveData: MutableLiveData<String>) : FlowCollector<UserCount> {
    override suspend fun emit(value: UserCount) {
        liveData.postValue(value.data?.count ?: "0")
    }
}
