/*
 * Suspend block that sends feedback data to baseUrl and passes the outcome to a callback by
 * building and then collecting a flow.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FeedbackActivitySubmitFeedbackInlinedShopStartPOSTClosure(
    private val baseUrl: String,
    private val data: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This Type object is handed to the parsing stage built below.
        val type = FeedbackActivitySubmitFeedbackInlinedShopStartPOSTClosure1x1().type
        // Request, parse the body into the result type, swallow errors, then hand the result to the callback
        val requestFlow = flow(
            FeedbackActivitySubmitFeedbackInlinedShopStartPOSTClosure1x2(baseUrl, userToken, userAccount, data)
        )
        // Because the flow is cold, no request starts until collect runs, and collect suspends
        // this invocation until the flow completes.
        FeedbackActivitySubmitFeedbackInlinedShopStartPOSTClosure1x3(requestFlow, type)
            .catch(FeedbackActivitySubmitFeedbackInlinedShopStartPOSTClosure1x4())
            .collect(FeedbackActivitySubmitFeedbackInlinedShopStartPOSTClosure1x5(callback))
    }
}
