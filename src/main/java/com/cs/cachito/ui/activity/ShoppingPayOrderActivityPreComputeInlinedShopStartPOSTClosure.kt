package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Shop POST request for the order pre-computation.
 *
 * Builds the request flow, decodes the response, turns errors into a null result
 * and reports success or failure to [response] on the Main dispatcher.
 */
class ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure(
    private val path: String,
    private val payload: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure1x1().type
        val go = CsGO
        val sessionToken = getUserToken()
        val userId = getUserAccount()

        val rawFlow = flow(
            ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure1x2(path, sessionToken, userId, payload)
        )

        // catch only sees errors from upstream steps (the request and decoding), not exceptions
        // thrown inside the collect block below.
        val flow = ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure1x3(rawFlow, type).catch { e ->
            // Log the error and continue with a null result, reported as a failure below
            e.printStackTrace()
            // Emitting null lets the collector still run, so a thrown error reaches response.fail.
            emit(null)
        }

        flow.collect { result ->
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) {
                    response.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    response.fail(result?.message ?: "")
                }
            }
        }
    }
}
