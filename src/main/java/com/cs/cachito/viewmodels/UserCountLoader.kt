package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.catch

/**
 * Loads user count and emits it into the provided LiveData.
 */
internal suspend fun loadUserCount(data: MutableLiveData<String>) {
    // Object() is serialized by Gson as an empty JSON object body.
    UserCountMap(postJsonFlow("/user/count", Object()))
        .catch { userCountCatch(this, it) }
        .collect(UserCountCollector(data))
}
