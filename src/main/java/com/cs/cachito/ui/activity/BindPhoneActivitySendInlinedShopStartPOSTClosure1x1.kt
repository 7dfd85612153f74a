/*
 * Captures the Result type so that Gson can parse into it.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class BindPhoneActivitySendInlinedShopStartPOSTClosure1x1 : TypeToken<Result>()
