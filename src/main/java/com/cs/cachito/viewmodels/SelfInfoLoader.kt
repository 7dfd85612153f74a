package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.SelfInfo
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.flow.catch

/**
 * Loads SelfInfo in a best-effort manner and emits to LiveData.
 */
internal suspend fun loadSelfInfo(data: MutableLiveData<SelfInfo>) {
    val json = mutableMapOf("account" to getUserAccount())
    // Request and status failures become Self(null), while exceptions thrown inside the collector
    // below are not caught.
    SelfParsingFlow(postJsonFlow("/user/selfInfo", json))
        .catch { throwable -> emitFallbackSelf(throwable) }
        .collect(SelfInfoCollector(data))
}
