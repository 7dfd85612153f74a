/*
 * Runs one save: it posts the body, turns the reply into a BaseResult through SaveDiyFlow, and
 * reports the result to the callback on the main thread.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class DiyModeDaXiuFragmentSaveDiyInlinedStartPostClosure(
    private val url: String,
    private val body: Any?,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The anonymous TypeToken subclass keeps the runtime Type of BaseResult that Gson needs
        // for parsing.
        val type = object : TypeToken<BaseResult>() {}.type
        SaveDiyFlow(flow<String> {
            requestSaveDiy(url, body)
        }, type)
            .catch {
                it.printStackTrace()
                emit(null)
            }.collect {
                // Only code 0 counts as success, so a null result from a failure or an unparsable
                // body goes to fail with an empty message.
                if (it != null && it.code == 0) {
                    withContext(Dispatchers.Main) {
                        callback.success(it)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback.fail(it?.message ?: "")
                    }
                }
            }
    }
}
