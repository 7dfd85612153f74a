/*
 * Gson type token for Result, whose type drives the exit-remote response parse.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class ExitRemoteResultToken : TypeToken<Result>() {}
