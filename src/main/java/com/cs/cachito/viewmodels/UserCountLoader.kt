package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.catch

/**
 * Loads user count and emits it into the provided LiveData.
 */
internal suspend fun loadUserCount(data: MutableLiveData<String>) {
    postJsonFlow("/user/count", Object())
        .mapFlow()
        .catch(userCountErrorHandler())
        .collect(UserCountCollector(data))
}
