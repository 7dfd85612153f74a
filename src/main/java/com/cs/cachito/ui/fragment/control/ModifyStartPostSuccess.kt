/*
 * Hands a successful result to the response's success callback. The caller has already checked
 * that the result is non-null with code 0.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

internal class ModifyStartPostSuccess(
    private val response: Response<BaseResult>,
    private val result: BaseResult
) {
    fun run() {
        response.success(result)
    }
}
