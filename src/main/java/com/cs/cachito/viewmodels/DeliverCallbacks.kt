/*
 * Hand a result to a Response callback; a failure without a result or message reports an empty
 * string.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

internal fun deliverSuccess(response: Response<BaseResult>, result: BaseResult) {
    response.success(result)
}

internal fun deliverFailure(response: Response<BaseResult>, result: BaseResult?) {
    response.fail(result?.message ?: "")
}
