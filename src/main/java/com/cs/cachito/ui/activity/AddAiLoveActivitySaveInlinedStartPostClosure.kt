package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Posts requestObj to url, decodes the reply and hands it to callback on the main thread
class AddAiLoveActivitySaveInlinedStartPostClosure(
    private val url: String,
    private val requestObj: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type: Type = AddAiLoveActivitySaveInlinedStartPostClosure1x1().type
        val flow = flow(AddAiLoveActivitySaveInlinedStartPostClosure1x2(requestObj, url))
        AddAiLoveActivitySaveInlinedStartPostClosure1x3(flow, type)
            .catch(AddAiLoveActivitySaveInlinedStartPostClosure1x4())
            .collect(AddAiLoveActivitySaveInlinedStartPostClosure1x5(callback))
    }
}
