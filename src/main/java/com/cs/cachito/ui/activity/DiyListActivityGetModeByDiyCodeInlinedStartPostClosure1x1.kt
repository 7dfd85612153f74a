/*
 * Captures the BaseResult type so Gson can deserialize JSON into it.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

class DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x1 : TypeToken<BaseResult>() {
}
