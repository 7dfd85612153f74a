/*
 * Captures BaseResult as a TypeToken so Gson keeps the full type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

class DiyModifyActivityModifyInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
