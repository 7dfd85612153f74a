/*
 * Runs the modify request as a cold flow. The fetch emits the raw body and the catchable wrapper
 * parses it into a BaseResult. The catch step turns any upstream exception into null, and the
 * collector then routes the result to success or fail.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ControlCommonFragmentModifyInlinedStartPostClosure(
    private val url: String,
    private val data: Any,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ControlCommonFragmentModifyInlinedStartPostClosure1x1().type
        flow<String?> {
            ModifyStartPostFetch(url, data).run(this)
        }
            .run {
                ModifyStartPostCatchable(this, type)
            }
            .catch {
                ModifyStartPostErrorHandler().run(this, it)
            }
            .collect(ModifyStartPostResultCollector(response))
    }
}
