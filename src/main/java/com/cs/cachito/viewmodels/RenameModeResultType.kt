package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

/**
 *  类型标识
 */
class RenameModeResultType : TypeToken<Result>()
