package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

internal fun deliverSuccess(response: Response, result: BaseResult) {
    response.success(result)
}

internal fun deliverFailure(response: Response, result: BaseResult?) {
    response.fail(result?.message ?: "")
}
