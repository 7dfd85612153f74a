/*
 * Suspend block run inside a coroutine scope that wires a one-shot request pipeline: a flow built
 * from the URL and request object, wrapped with the resolved Type, guarded by a catch handler and
 * finally collected by a collector holding the callback.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AiFragmentDeleteLoveInlinedStartPostClosure(
    private val url: String,
    private val requestObj: Any?,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type: Type = AiFragmentDeleteLoveInlinedStartPostClosure1x1().type
        val request = flow(AiFragmentDeleteLoveInlinedStartPostClosure1x2(requestObj, url))
        AiFragmentDeleteLoveInlinedStartPostClosure1x3(request, type)
            .catch(AiFragmentDeleteLoveInlinedStartPostClosure1x4())
            .collect(AiFragmentDeleteLoveInlinedStartPostClosure1x5(callback))
    }
}
