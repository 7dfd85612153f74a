/*
 * Fails the response with the result's message, or an empty string when the result or its message
 * is null.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

internal fun affirmOrderFail(response: Response<BaseResult>, result: BaseResult?) =
    response.fail(result?.message ?: "")
