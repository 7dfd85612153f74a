/*
 * Takes each emitted value as a BaseResult and switches to the main dispatcher, handing response
 * and the result to a success or a failure closure.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class LoadDiyDataCollector<T>(val response: Response<BaseResult>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value passes the nullable cast and takes the failure branch, but a non-null value
        // of another type throws.
        val result = value as BaseResult?
        // Code 0 means success; anything else, including a missing result, is a failure
        if (result != null && result.code == 0) {
            withContext(Dispatchers.Main, DiyListActivityLoadDiyDataInlinedStartPostClosure1x5x1(response, result))
        } else {
            withContext(Dispatchers.Main, DiyListActivityLoadDiyDataInlinedStartPostClosure1x5x2(response, result))
        }
    }
}
