/*
 * Sends the device ids to the "/mode/getRandomHeartMode" path on the IO dispatcher and reports the
 * outcome to a response object on the main thread. The request flow's JSON strings pass through
 * RandomModeFlow, whose collector parses each one into the type token's type. A string that cannot
 * be parsed reaches collect as null.
 */
package com.cs.cachito.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * Requests the random heart mode for the given devices
 */
internal class FreeConfigControlViewModelGetRandomHeartModeClosure(
    private val deviceIds: ArrayList<Int>,
    private val model: FreeConfigControlViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only launches the request, so this returns before any result arrives.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        val parameters: MutableMap<String, Any> = LinkedHashMap()
        parameters["deviceIds"] = deviceIds
        val randomModeResponse = FreeConfigControlViewModelGetRandomHeartModeClosure1x1(model)
        launchScope.launch(Dispatchers.IO) {
            val typeToken: Type = FreeConfigControlViewModelGetRandomHeartModeInvokeSuspendInlinedStartPostClosure1x1x1().type
            RandomModeFlow(
                flow(
                    FreeConfigControlViewModelGetRandomHeartModeInvokeSuspendInlinedStartPostClosure1x1x2(
                        "/mode/getRandomHeartMode",
                        parameters
                    )
                ),
                typeToken
            )
                .catch { throwable ->
                    throwable.printStackTrace()
                    // Emitting null after an error still reaches collect, which then reports a
                    // failure with an empty message.
                    emit(null)
                }.collect { result ->
                    if (result != null && result.code == 0) {
                        // Success needs a non-null result whose code is exactly 0.
                        withContext(Dispatchers.Main) { randomModeResponse.success(result) }
                    } else {
                        // A null result, from a parse or request error, gives an empty message.
                        withContext(Dispatchers.Main) { randomModeResponse.fail(result?.message ?: "") }
                    }
                }
        }
    }
}
