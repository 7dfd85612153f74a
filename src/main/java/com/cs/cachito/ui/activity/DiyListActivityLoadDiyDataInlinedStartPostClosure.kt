/*
 * Builds a cold flow from key and extra, wraps it with a type read from a helper, attaches a catch
 * handler and collects into LoadDiyDataCollector, which passes each emitted result to response.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Posts the DIY list request and passes its result to [response].
 */
class DiyListActivityLoadDiyDataInlinedStartPostClosure(
    private val key: String,
    private val extra: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = DiyListActivityLoadDiyDataInlinedStartPostClosure1x1().type
        // The flow is cold, so its block runs only once the collect call below starts.
        val source = flow(DiyListActivityLoadDiyDataInlinedStartPostClosure1x2(key, extra))
        DiyListActivityLoadDiyDataInlinedStartPostClosure1x3(source, type)
            .catch(DiyListActivityLoadDiyDataInlinedStartPostClosure1x4())
            .collect(LoadDiyDataCollector(response))
    }
}
