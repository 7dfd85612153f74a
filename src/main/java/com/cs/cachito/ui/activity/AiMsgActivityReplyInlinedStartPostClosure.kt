package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Posts requestObj to url, decodes the reply and hands it to callback on the main thread
class AiMsgActivityReplyInlinedStartPostClosure(
    private val url: String,
    private val requestObj: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Target type the raw response is decoded into
        val type: Type = AiMsgActivityReplyInlinedStartPostClosure1x1().type
        // The flow is cold: nothing is posted until collect runs below.
        val flow = flow(AiMsgActivityReplyInlinedStartPostClosure1x2(requestObj, url))
        // catch handles only upstream errors; an exception thrown inside ReplyCollector is not
        // caught here.
        AiMsgActivityReplyInlinedStartPostClosure1x3(flow, type)
            .catch(AiMsgActivityReplyInlinedStartPostClosure1x4())
            .collect(ReplyCollector(callback))
    }
}
