/*
 * Reports failure to the response with the result's message, or with an empty string when the
 * result or its message is null.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

internal class ModifyStartPostFail(
    private val response: Response<BaseResult>,
    private val result: BaseResult?,
) {
    fun run() {
        val message = result?.message.orEmpty()
        response.fail(message)
    }
}
