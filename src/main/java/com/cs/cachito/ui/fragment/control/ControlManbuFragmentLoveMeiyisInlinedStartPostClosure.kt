/*
 * Runs a POST as a coroutine step and reports the parsed reply to a Response callback on the main
 * thread. The 1x2 block built from path and data feeds a string flow, which the 1x3 wrapper turns,
 * with the Type from 1x1, into the results checked here.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ControlManbuFragmentLoveMeiyisInlinedStartPostClosure(private val path: String,
                               private val data: Any? ,
                               private val response: Response< BaseResult >) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type: Type = ControlManbuFragmentLoveMeiyisInlinedStartPostClosure1x1().type
        ControlManbuFragmentLoveMeiyisInlinedStartPostClosure1x3(
            flow<String>(
                ControlManbuFragmentLoveMeiyisInlinedStartPostClosure1x2(path, data)
            ), type
        )
            .catch {
                it.printStackTrace()
                // Any exception from upstream becomes a single null item, so it takes the same
                // fail("") route as an unparsable reply.
                emit(null)
            }.collect {
                it?.let {
                    // A code of 0 is success; any other code reports the server message, or an
                    // empty string when that message is null.
                    if (it.code==0) {
                        withContext(Dispatchers.Main) {
                            response.success(it)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            response.fail(it.message ?: "")
                        }
                    }

                } ?: run {
                    withContext(Dispatchers.Main) {
                        response.fail("")
                    }
                }
            }
    }
}
