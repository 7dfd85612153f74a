/*
 * Runs as a suspending block: builds a cold flow from the request object and url, wraps it with a
 * result type, routes upstream failures to a catch handler and hands each emitted value to the
 * callback's collector.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Posts the request object to the url and hands the parsed result to the callback.
class AiFragmentLoadDataInlinedStartPostClosure(
    private val url: String,
    private val requestObj: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = AiFragmentLoadDataInlinedStartPostClosure1x1().type
        val requestFlow = flow(AiFragmentLoadDataInlinedStartPostClosure1x2(requestObj, url))
        // Catch sits before collect, so it sees request errors but not ones thrown inside the
        // collector.
        AiFragmentLoadDataInlinedStartPostClosure1x3(requestFlow, type)
            .catch(AiFragmentLoadDataInlinedStartPostClosure1x4())
            .collect(AiFragmentLoadDataInlinedStartPostClosure1x5(callback))
    }
}
