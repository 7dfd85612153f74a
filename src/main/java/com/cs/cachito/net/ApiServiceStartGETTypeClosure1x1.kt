package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

/**
 * Captures the result type used when parsing GET responses.
 */
class ApiServiceStartGETTypeClosure1x1 : TypeToken<BaseResult>() {
}
