/*
 * Holds a reusable Gson type token for deserializing BaseResult responses.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

internal class ToClockInType: TypeToken<BaseResult>()
