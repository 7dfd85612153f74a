/*
 * Routes each parsed result to the response on the main dispatcher.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyStartPostResultCollector(
    private val response: Response<BaseResult>,
) : FlowCollector<BaseResult?> {
    override suspend fun emit(value: BaseResult?) {
        // Only a non-null result with code 0 counts as success. For example, code 0 calls success,
        // code 3 with message "busy" calls fail("busy"), and null calls fail with an empty string.
        if (value != null && value.code == 0)
            withContext(Dispatchers.Main) {
                ModifyStartPostSuccess(response, value).run()
            }
        else
            withContext(Dispatchers.Main) {
                ModifyStartPostFail(response, value).run()
            }
    }
}
